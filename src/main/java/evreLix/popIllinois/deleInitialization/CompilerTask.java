package evreLix.popIllinois.deleInitialization;

class CompilerTask implements Runnable {
    final InputController controller;
    final String text;

    CompilerTask(InputController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void run() {
        InputController.submitText(text);
    }
}
