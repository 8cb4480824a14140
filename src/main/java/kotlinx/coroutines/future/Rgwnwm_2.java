package kotlinx.coroutines.future;

// Empty placeholder class.
public final class Rgwnwm_2 {}
