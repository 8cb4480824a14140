/*
 * Groups three Vector3 holders for linear acceleration, acceleration and rotation rate, each
 * created at zero and tied to the same performanceOptSe owner passed in.
 */
package evreLix.popIllinois.deleInitialization;

class SensorReadings {
    final performanceOptSe owner;

    public Vector3 linearAcceleration;
    public Vector3 acceleration;
    public Vector3 rotationRate;

    SensorReadings(performanceOptSe owner) {
        this.owner = owner;
        this.linearAcceleration = new Vector3(owner);
        this.acceleration = new Vector3(owner);
        this.rotationRate = new Vector3(owner);
    }
}
