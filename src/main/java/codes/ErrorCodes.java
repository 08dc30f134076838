/*
 * Eleven int constants with consecutive hexadecimal values, rising by one from CODE_A to CODE_K.
 */
package codes;

public class ErrorCodes {
    public static final int CODE_A = 0xddb0;
    public static final int CODE_B = 0xddb1;
    public static final int CODE_C = 0xddb2;
    public static final int CODE_D = 0xddb3;
    public static final int CODE_E = 0xddb4;
    public static final int CODE_F = 0xddb5;
    public static final int CODE_G = 0xddb6;
    public static final int CODE_H = 0xddb7;
    public static final int CODE_I = 0xddb8;
    public static final int CODE_J = 0xddb9;
    public static final int CODE_K = 0xddba;

}
