package app.resources;

// Empty placeholder class.
public final class ConfigStubTwo {}
