/*
 * Gives each uppercase and lowercase Latin letter a base code plus codes for three groups, GROUP0
 * to GROUP2, as public static int fields. The fields are not final, so any code can reassign them
 * at run time, and readers see whatever value was last written. Because they are not compile-time
 * constants, callers read them at run time instead of copying them in. Values repeat across
 * letters, so these tables can look up a letter's code but cannot turn a code back into a single
 * letter.
 */
package com.tencent.start.sdk.constants;

/**
 * Uppercase entries come first, then lowercase, and each letter lists base, GROUP0, GROUP1 and
 * GROUP2 in that order.
 */
public class KeyCodes {

    /**
     * Uppercase base codes start at 21 and mostly rise by one per letter up to 45 for Z, but
     * several letters share a value.
     */
    public static int KEY_A_CODE = 21;
    public static int KEY_A_CODE_GROUP0 = 79;
    public static int KEY_A_CODE_GROUP1 = 132;
    public static int KEY_A_CODE_GROUP2 = 229;
    /**
     * B reuses 21, the same base as A and C, so a base of 21 alone does not identify a letter; B's
     * group codes 80, 133 and 230 still differ.
     */
    public static int KEY_B_CODE = 21;
    public static int KEY_B_CODE_GROUP0 = 80;
    public static int KEY_B_CODE_GROUP1 = 133;
    public static int KEY_B_CODE_GROUP2 = 230;
    public static int KEY_C_CODE = 21;
    public static int KEY_C_CODE_GROUP0 = 81;
    public static int KEY_C_CODE_GROUP1 = 134;
    public static int KEY_C_CODE_GROUP2 = 231;
    /**
     * Uppercase GROUP0 rises one per letter from 79 for A to 93 for O.
     */
    public static int KEY_D_CODE = 23;
    public static int KEY_D_CODE_GROUP0 = 82;
    public static int KEY_D_CODE_GROUP1 = 135;
    /**
     * GROUP2 skips from 231 for C to 233 for D; no letter in this class has 232.
     */
    public static int KEY_D_CODE_GROUP2 = 233;
    public static int KEY_E_CODE = 24;
    public static int KEY_E_CODE_GROUP0 = 83;
    /**
     * GROUP1 jumps from 135 for D to 144 for E, so it cannot be computed as 132 plus the letter's
     * index: E is index 4, which would give 136.
     */
    public static int KEY_E_CODE_GROUP1 = 144;
    public static int KEY_E_CODE_GROUP2 = 234;

    public static int KEY_F_CODE = 25;
    public static int KEY_F_CODE_GROUP0 = 84;
    public static int KEY_F_CODE_GROUP1 = 145;
    public static int KEY_F_CODE_GROUP2 = 235;
    /**
     * G shares base 25 with F and differs from it only in the group codes.
     */
    public static int KEY_G_CODE = 25;
    public static int KEY_G_CODE_GROUP0 = 85;
    public static int KEY_G_CODE_GROUP1 = 146;
    public static int KEY_G_CODE_GROUP2 = 236;
    public static int KEY_H_CODE = 27;
    public static int KEY_H_CODE_GROUP0 = 86;
    /**
     * H's GROUP1 is 146, the same as G's, while every other uppercase GROUP1 value is distinct; a
     * GROUP1 lookup of 146 matches both letters.
     */
    public static int KEY_H_CODE_GROUP1 = 146;
    public static int KEY_H_CODE_GROUP2 = 237;
    public static int KEY_I_CODE = 28;
    public static int KEY_I_CODE_GROUP0 = 87;
    public static int KEY_I_CODE_GROUP1 = 147;
    public static int KEY_I_CODE_GROUP2 = 238;

    public static int KEY_J_CODE = 29;
    public static int KEY_J_CODE_GROUP0 = 88;
    public static int KEY_J_CODE_GROUP1 = 148;
    public static int KEY_J_CODE_GROUP2 = 239;
    public static int KEY_K_CODE = 30;
    public static int KEY_K_CODE_GROUP0 = 89;
    public static int KEY_K_CODE_GROUP1 = 149;
    public static int KEY_K_CODE_GROUP2 = 240;
    public static int KEY_L_CODE = 31;
    public static int KEY_L_CODE_GROUP0 = 90;
    public static int KEY_L_CODE_GROUP1 = 150;
    public static int KEY_L_CODE_GROUP2 = 241;
    public static int KEY_M_CODE = 32;
    public static int KEY_M_CODE_GROUP0 = 91;
    /**
     * GROUP1 jumps again, from 150 for L to 160 for M, then rises one per letter to 173 for Z.
     */
    public static int KEY_M_CODE_GROUP1 = 160;
    public static int KEY_M_CODE_GROUP2 = 242;
    public static int KEY_N_CODE = 33;
    public static int KEY_N_CODE_GROUP0 = 92;
    public static int KEY_N_CODE_GROUP1 = 161;
    public static int KEY_N_CODE_GROUP2 = 243;

    public static int KEY_O_CODE = 34;
    public static int KEY_O_CODE_GROUP0 = 93;
    public static int KEY_O_CODE_GROUP1 = 162;
    public static int KEY_O_CODE_GROUP2 = 244;
    public static int KEY_P_CODE = 35;
    /**
     * P's GROUP0 is 95, skipping 94; from P on, uppercase GROUP0 equals 80 plus the letter's index
     * (P is index 15, giving 95, and Z gives 105).
     */
    public static int KEY_P_CODE_GROUP0 = 95;
    public static int KEY_P_CODE_GROUP1 = 163;
    public static int KEY_P_CODE_GROUP2 = 245;
    public static int KEY_Q_CODE = 36;
    public static int KEY_Q_CODE_GROUP0 = 96;
    public static int KEY_Q_CODE_GROUP1 = 164;
    public static int KEY_Q_CODE_GROUP2 = 246;
    public static int KEY_R_CODE = 37;
    public static int KEY_R_CODE_GROUP0 = 97;
    public static int KEY_R_CODE_GROUP1 = 165;
    public static int KEY_R_CODE_GROUP2 = 247;
    public static int KEY_S_CODE = 38;
    public static int KEY_S_CODE_GROUP0 = 98;
    public static int KEY_S_CODE_GROUP1 = 166;
    public static int KEY_S_CODE_GROUP2 = 248;
    public static int KEY_T_CODE = 39;
    public static int KEY_T_CODE_GROUP0 = 99;
    public static int KEY_T_CODE_GROUP1 = 167;
    public static int KEY_T_CODE_GROUP2 = 249;
    public static int KEY_U_CODE = 40;
    public static int KEY_U_CODE_GROUP0 = 100;
    public static int KEY_U_CODE_GROUP1 = 168;
    public static int KEY_U_CODE_GROUP2 = 250;
    public static int KEY_V_CODE = 41;
    public static int KEY_V_CODE_GROUP0 = 101;
    public static int KEY_V_CODE_GROUP1 = 169;
    public static int KEY_V_CODE_GROUP2 = 251;
    public static int KEY_W_CODE = 42;
    public static int KEY_W_CODE_GROUP0 = 102;
    public static int KEY_W_CODE_GROUP1 = 170;
    public static int KEY_W_CODE_GROUP2 = 252;
    public static int KEY_X_CODE = 43;
    public static int KEY_X_CODE_GROUP0 = 103;
    public static int KEY_X_CODE_GROUP1 = 171;
    public static int KEY_X_CODE_GROUP2 = 253;
    public static int KEY_Y_CODE = 44;
    public static int KEY_Y_CODE_GROUP0 = 104;
    public static int KEY_Y_CODE_GROUP1 = 172;
    /**
     * Y's GROUP2 value of 254 is the largest value in the class.
     */
    public static int KEY_Y_CODE_GROUP2 = 254;
    public static int KEY_Z_CODE = 45;
    public static int KEY_Z_CODE_GROUP0 = 105;
    /**
     * Z ends with GROUP1 and is the only letter without a GROUP2 field, so code that reads four
     * fields per letter needs a separate case for it.
     */
    public static int KEY_Z_CODE_GROUP1 = 173;

    /**
     * Lowercase base codes are small and repeat often: a and c are both 0, and b, d, i and l are
     * all 1. Many lowercase letters are therefore told apart only by their group codes.
     */
    public static int KEY_LOWER_A_CODE = 0;// a
    /**
     * Lowercase GROUP0 rises one per letter from 46 for a to 57 for l, then restarts at 65 for m
     * and runs to 78 for z.
     */
    public static int KEY_LOWER_A_CODE_GROUP0 = 46;// a
    /**
     * Lowercase GROUP1 is one unbroken run from 106 for a to 131 for z, so it equals 106 plus the
     * letter's index (e is index 4, giving 110).
     */
    public static int KEY_LOWER_A_CODE_GROUP1 = 106;// a
    public static int KEY_LOWER_A_CODE_GROUP2 = 174;// a
    public static int KEY_LOWER_B_CODE = 1;// b
    public static int KEY_LOWER_B_CODE_GROUP0 = 47;// b
    public static int KEY_LOWER_B_CODE_GROUP1 = 107;// b
    public static int KEY_LOWER_B_CODE_GROUP2 = 175;// b
    public static int KEY_LOWER_C_CODE = 0;// c
    public static int KEY_LOWER_C_CODE_GROUP0 = 48;// c
    public static int KEY_LOWER_C_CODE_GROUP1 = 108;// c
    public static int KEY_LOWER_C_CODE_GROUP2 = 176;// c
    public static int KEY_LOWER_D_CODE = 1;// d
    public static int KEY_LOWER_D_CODE_GROUP0 = 49;// d
    public static int KEY_LOWER_D_CODE_GROUP1 = 109;// d
    public static int KEY_LOWER_D_CODE_GROUP2 = 177;// d
    public static int KEY_LOWER_E_CODE = 2;// e
    public static int KEY_LOWER_E_CODE_GROUP0 = 50;// e
    public static int KEY_LOWER_E_CODE_GROUP1 = 110;// e
    public static int KEY_LOWER_E_CODE_GROUP2 = 178;// e

    public static int KEY_LOWER_F_CODE = 3;// f
    public static int KEY_LOWER_F_CODE_GROUP0 = 51;// f
    public static int KEY_LOWER_F_CODE_GROUP1 = 111;// f
    public static int KEY_LOWER_F_CODE_GROUP2 = 179;// f
    public static int KEY_LOWER_G_CODE = 4;// g
    public static int KEY_LOWER_G_CODE_GROUP0 = 52;// g
    public static int KEY_LOWER_G_CODE_GROUP1 = 112;// g
    public static int KEY_LOWER_G_CODE_GROUP2 = 180;// g
    public static int KEY_LOWER_H_CODE = 5;// h
    public static int KEY_LOWER_H_CODE_GROUP0 = 53;// h
    public static int KEY_LOWER_H_CODE_GROUP1 = 113;// h
    public static int KEY_LOWER_H_CODE_GROUP2 = 181;// h

    /**
     * Lowercase base codes are not in order: after 5 for h, the value falls back to 1 for i and 2
     * for j.
     */
    public static int KEY_LOWER_I_CODE = 1;// i
    public static int KEY_LOWER_I_CODE_GROUP0 = 54;// i
    public static int KEY_LOWER_I_CODE_GROUP1 = 114;// i
    public static int KEY_LOWER_I_CODE_GROUP2 = 182;// i
    public static int KEY_LOWER_J_CODE = 2;// j
    public static int KEY_LOWER_J_CODE_GROUP0 = 55;// j
    public static int KEY_LOWER_J_CODE_GROUP1 = 115;// j
    public static int KEY_LOWER_J_CODE_GROUP2 = 183;// j
    public static int KEY_LOWER_K_CODE = 4;// k
    public static int KEY_LOWER_K_CODE_GROUP0 = 56;// k
    public static int KEY_LOWER_K_CODE_GROUP1 = 116;// k
    /**
     * GROUP2 jumps from 183 for j to 186 for k; no field in this class uses 184 or 185.
     */
    public static int KEY_LOWER_K_CODE_GROUP2 = 186;// k
    public static int KEY_LOWER_L_CODE = 1;// l
    public static int KEY_LOWER_L_CODE_GROUP0 = 57;// l
    public static int KEY_LOWER_L_CODE_GROUP1 = 117;// l
    public static int KEY_LOWER_L_CODE_GROUP2 = 187;// l
    public static int KEY_LOWER_M_CODE = 2;// m
    public static int KEY_LOWER_M_CODE_GROUP0 = 65;// m
    public static int KEY_LOWER_M_CODE_GROUP1 = 118;// m
    public static int KEY_LOWER_M_CODE_GROUP2 = 188;// m
    public static int KEY_LOWER_N_CODE = 3;// n
    public static int KEY_LOWER_N_CODE_GROUP0 = 66;// n
    public static int KEY_LOWER_N_CODE_GROUP1 = 119;// n
    public static int KEY_LOWER_N_CODE_GROUP2 = 189;// n

    public static int KEY_LOWER_O_CODE = 4;// o
    public static int KEY_LOWER_O_CODE_GROUP0 = 67;// o
    public static int KEY_LOWER_O_CODE_GROUP1 = 120;// o
    public static int KEY_LOWER_O_CODE_GROUP2 = 190;// o
    public static int KEY_LOWER_P_CODE = 5;// p
    public static int KEY_LOWER_P_CODE_GROUP0 = 68;// p
    public static int KEY_LOWER_P_CODE_GROUP1 = 121;// p
    public static int KEY_LOWER_P_CODE_GROUP2 = 191;// p
    public static int KEY_LOWER_Q_CODE = 6;// q
    public static int KEY_LOWER_Q_CODE_GROUP0 = 69;// q
    public static int KEY_LOWER_Q_CODE_GROUP1 = 122;// q
    public static int KEY_LOWER_Q_CODE_GROUP2 = 192;// q
    /**
     * The base skips 7 here, going from 6 for q to 8 for r.
     */
    public static int KEY_LOWER_R_CODE = 8;// r
    public static int KEY_LOWER_R_CODE_GROUP0 = 70;// r
    public static int KEY_LOWER_R_CODE_GROUP1 = 123;// r
    /**
     * GROUP2 jumps from 192 for q to 219 for r, and the values from 193 to 218 are not used by any
     * field in this class.
     */
    public static int KEY_LOWER_R_CODE_GROUP2 = 219;// r
    public static int KEY_LOWER_S_CODE = 9;// s
    public static int KEY_LOWER_S_CODE_GROUP0 = 71;// s
    public static int KEY_LOWER_S_CODE_GROUP1 = 124;// s
    public static int KEY_LOWER_S_CODE_GROUP2 = 220;// s
    /**
     * The base skips to 12 for t, then 13 for u and 16 for v.
     */
    public static int KEY_LOWER_T_CODE = 12;// t
    public static int KEY_LOWER_T_CODE_GROUP0 = 72;// t
    public static int KEY_LOWER_T_CODE_GROUP1 = 125;// t
    public static int KEY_LOWER_T_CODE_GROUP2 = 221;// t

    public static int KEY_LOWER_U_CODE = 13;// u
    public static int KEY_LOWER_U_CODE_GROUP0 = 73;// u
    public static int KEY_LOWER_U_CODE_GROUP1 = 126;// u
    public static int KEY_LOWER_U_CODE_GROUP2 = 222;// u
    public static int KEY_LOWER_V_CODE = 16;// v
    public static int KEY_LOWER_V_CODE_GROUP0 = 74;// v
    public static int KEY_LOWER_V_CODE_GROUP1 = 127;// v
    public static int KEY_LOWER_V_CODE_GROUP2 = 223;// v
    public static int KEY_LOWER_W_CODE = 17;// w
    public static int KEY_LOWER_W_CODE_GROUP0 = 75;// w
    public static int KEY_LOWER_W_CODE_GROUP1 = 128;// w
    /**
     * w's GROUP2 is 225, skipping 224 after v's 223; x to z continue with 226 to 228.
     */
    public static int KEY_LOWER_W_CODE_GROUP2 = 225;// w
    public static int KEY_LOWER_X_CODE = 18;// x
    public static int KEY_LOWER_X_CODE_GROUP0 = 76;// x
    public static int KEY_LOWER_X_CODE_GROUP1 = 129;// x
    public static int KEY_LOWER_X_CODE_GROUP2 = 226;// x
    public static int KEY_LOWER_Y_CODE = 19;// y
    public static int KEY_LOWER_Y_CODE_GROUP0 = 77;// y
    public static int KEY_LOWER_Y_CODE_GROUP1 = 130;// y
    public static int KEY_LOWER_Y_CODE_GROUP2 = 227;// y
    /**
     * z closes the lowercase table with base 20, one below A's base of 21, so lowercase bases lie
     * in 0 to 20 and uppercase bases in 21 to 45.
     */
    public static int KEY_LOWER_Z_CODE = 20;// z
    public static int KEY_LOWER_Z_CODE_GROUP0 = 78;// z
    public static int KEY_LOWER_Z_CODE_GROUP1 = 131;// z
    public static int KEY_LOWER_Z_CODE_GROUP2 = 228;// z
}
