package evreLix.popIllinois.deleInitialization;

class SensorReadings {
    final performanceOptSe owner;

    public Vector3 leftHandle;
    public Vector3 rightHandle;
    public Vector3 offset;

    SensorReadings(performanceOptSe program) {
        this.owner = program;
        this.leftHandle = new Vector3(program);
        this.rightHandle = new Vector3(program);
        this.offset = new Vector3(program);
    }
}
