package evreLix.popIllinois.deleInitialization;

class HandleGroup {
    final ShaderProgram owner;

    public Vector3 leftHandle;
    public Vector3 rightHandle;
    public Vector32 offset;

    HandleGroup(ShaderProgram program) {
        this.owner = program;
        this.leftHandle = new Vector3(program);
        this.rightHandle = new Vector3(program);
        this.offset = new Vector32(program);
    }
}
