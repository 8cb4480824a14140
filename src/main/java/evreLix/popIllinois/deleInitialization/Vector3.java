/*
 * Mutable x, y, z triple that starts at zero and keeps the performanceOptSe it was made for.
 */
package evreLix.popIllinois.deleInitialization;

class Vector3 {
    final performanceOptSe owner;

    public float x;

    public float y;

    public float z;

    Vector3(performanceOptSe owner) {
        this.owner = owner;
        this.x = 0f;
        this.y = 0f;
        this.z = 0f;
    }
}
