package evreLix.popIllinois.deleInitialization;

class Vector32 {
    final performanceOptSe owner;

    public float x;

    public float y;

    public float z;

    Vector32(performanceOptSe fragmentShader) {
        this.owner = fragmentShader;
        this.x = 0f;
        this.y = 0f;
        this.z = 0f;
    }
}
