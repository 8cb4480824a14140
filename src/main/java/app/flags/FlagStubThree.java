package app.flags;

// Empty placeholder class.
public final class FlagStubThree {}
