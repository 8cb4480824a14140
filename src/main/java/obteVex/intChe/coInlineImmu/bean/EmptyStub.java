package obteVex.intChe.coInlineImmu.bean;

/**
 * 空占位类。
 */
public class EmptyStub {
}
