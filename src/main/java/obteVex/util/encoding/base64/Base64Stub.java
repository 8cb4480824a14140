/*
 * Declares another empty final class, likewise with no declared members.
 */
package obteVex.util.encoding.base64;

public final class Base64Stub {

}
