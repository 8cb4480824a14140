package evreLix.popIllinois.deleInitialization;

class HandleGroup {
    final performanceOptSe owner;

    public Vector32 leftHandle;
    public Vector32 rightHandle;
    public Vector32 offset;

    HandleGroup(performanceOptSe program) {
        this.owner = program;
        this.leftHandle = new Vector32(program);
        this.rightHandle = new Vector32(program);
        this.offset = new Vector32(program);
    }
}
