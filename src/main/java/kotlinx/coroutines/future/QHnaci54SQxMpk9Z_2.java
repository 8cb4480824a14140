package kotlinx.coroutines.future;

// Empty placeholder class.
public final class QHnaci54SQxMpk9Z_2 {}
