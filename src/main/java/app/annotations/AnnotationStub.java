package app.annotations;

// Empty placeholder class.
public final class AnnotationStub {}
