/*
 * Names integer scene codes as public static final ints and offers static lookups over them; the
 * class holds no instance state. Most codes equal the number in their name, but several suffixed
 * names are aliases that repeat a value already named, such as sceneCode10B and sceneCode10, which
 * both hold 10. isBoostScene tests a code against four of the constants, and sceneLevel,
 * sceneCategory and sceneType each take a code and return an int.
 */
package xxx.constant;

public class SceneCodes {

    /**
     * Each value is a compile-time constant that javac inlines into callers, so editing a number
     * here needs every user rebuilt to pick up the change.
     */
    public static final int sceneCode1 = 1;
    public static final int sceneCode2 = 2;
    public static final int sceneCode3 = 3;
    public static final int sceneCode5 = 5;
    public static final int sceneCode6 = 6;
    public static final int sceneCode8 = 8;
    public static final int sceneCode9 = 9;
    public static final int sceneCode10 = 10;
    /**
     * Holds 10, the same value as sceneCode10, so an equality test cannot tell which name was
     * used, and both cannot be case labels in one switch because Java rejects duplicate case
     * values.
     */
    public static final int sceneCode10B = 10;
    public static final int sceneCode11 = 11;
    public static final int sceneCode12 = 12;
    public static final int sceneCode13 = 13;
    public static final int sceneCode14 = 14;
    public static final int sceneCode15 = 15;
    public static final int sceneCode16 = 16;
    public static final int sceneCode17 = 17;
    public static final int sceneCode18 = 18;
    public static final int sceneCode19 = 19;
    public static final int sceneCode20 = 20;
    public static final int sceneCode21 = 21;
    public static final int sceneCode22 = 22;
    public static final int sceneCode23 = 23;
    public static final int sceneCode24 = 24;
    public static final int sceneCode25 = 25;
    public static final int sceneCode26 = 26;
    public static final int sceneCode27 = 27;
    public static final int sceneCode28 = 28;
    /**
     * Equal to sceneCode28 (28), with the same effect on comparisons and switch labels.
     */
    public static final int sceneCode28B = 28;
    public static final int sceneCode29 = 29;
    public static final int sceneCode30 = 30;
    public static final int sceneCode31 = 31;
    public static final int sceneCode32 = 32;
    /**
     * Equal to sceneCode32 (32), so a caller passing either one gives the same int.
     */
    public static final int sceneCode32B = 32;
    public static final int sceneCode33 = 33;
    public static final int sceneCode34 = 34;
    public static final int sceneCode35 = 35;
    public static final int sceneCode36 = 36;
    public static final int sceneCode37 = 37;
    public static final int sceneCode38 = 38;
    public static final int sceneCode39 = 39;
    public static final int sceneCode40 = 40;
    public static final int sceneCode41 = 41;
    public static final int sceneCode42 = 42;
    public static final int sceneCode43 = 43;
    public static final int sceneCode44 = 44;
    public static final int sceneCode45 = 45;
    public static final int sceneCode46 = 46;
    public static final int sceneCode47 = 47;
    public static final int sceneCode48 = 48;
    public static final int sceneCode49 = 49;
    public static final int sceneCode50 = 50;
    public static final int sceneCode51 = 51;
    public static final int sceneCode52 = 52;
    public static final int sceneCode53 = 53;
    public static final int sceneCode54 = 54;
    public static final int sceneCode55 = 55;
    public static final int sceneCode56 = 56;
    public static final int sceneCode57 = 57;
    public static final int sceneCode58 = 58;
    public static final int sceneCode59 = 59;
    public static final int sceneCode60 = 60;
    public static final int sceneCode61 = 61;
    public static final int sceneCode62 = 62;
    public static final int sceneCode63 = 63;
    public static final int sceneCode64 = 64;
    /**
     * The numbering skips ranges such as 65 to 94, so those numbers have no name here, and
     * isBoostScene returns false for each of them.
     */
    public static final int sceneCode95 = 95;
    public static final int sceneCode116 = 116;
    public static final int sceneCode118 = 118;
    public static final int sceneCode119 = 119;
    public static final int sceneCode170 = 170;
    public static final int sceneCode172 = 172;
    public static final int sceneCode173 = 173;
    public static final int sceneCode174 = 174;
    public static final int sceneCode175 = 175;
    public static final int sceneCode176 = 176;
    public static final int sceneCode177 = 177;
    public static final int sceneCode178 = 178;
    public static final int sceneCode180 = 180;
    public static final int sceneCode181 = 181;
    public static final int sceneCode182 = 182;
    public static final int sceneCode183 = 183;
    public static final int sceneCode184 = 184;
    public static final int sceneCode185 = 185;
    public static final int sceneCode197 = 197;
    public static final int sceneCode198 = 198;
    public static final int sceneCode199 = 199;
    public static final int sceneCode200 = 200;
    public static final int sceneCode201 = 201;
    public static final int sceneCode202 = 202;
    public static final int sceneCode203 = 203;
    public static final int sceneCode204 = 204;
    public static final int sceneCode205 = 205;
    public static final int sceneCode206 = 206;
    public static final int sceneCode207 = 207;
    public static final int sceneCode208 = 208;
    public static final int sceneCode209 = 209;
    public static final int sceneCode210 = 210;
    public static final int sceneCode211 = 211;
    public static final int sceneCode212 = 212;
    public static final int sceneCode214 = 214;
    public static final int sceneCode215 = 215;
    public static final int sceneCode216 = 216;
    public static final int sceneCode222 = 222;
    public static final int sceneCode223 = 223;
    public static final int sceneCode224 = 224;
    public static final int sceneCode225 = 225;
    public static final int sceneCode226 = 226;
    public static final int sceneCode227 = 227;
    public static final int sceneCode228 = 228;
    public static final int sceneCode229 = 229;
    public static final int sceneCode230 = 230;
    public static final int sceneCode231 = 231;
    public static final int sceneCode232 = 232;
    public static final int sceneCode233 = 233;
    public static final int sceneCode234 = 234;
    public static final int sceneCode235 = 235;
    public static final int sceneCode236 = 236;
    public static final int sceneCode237 = 237;
    public static final int sceneCode238 = 238;
    public static final int sceneCode239 = 239;
    public static final int sceneCode240 = 240;
    public static final int sceneCode241 = 241;
    public static final int sceneCode242 = 242;
    public static final int sceneCode243 = 243;
    public static final int sceneCode244 = 244;
    public static final int sceneCode245 = 245;
    public static final int sceneCode246 = 246;
    public static final int sceneCode247 = 247;
    public static final int sceneCode248 = 248;
    public static final int sceneCode249 = 249;
    public static final int sceneCode250 = 250;
    public static final int sceneCode251 = 251;
    public static final int sceneCode252 = 252;
    public static final int sceneCode253 = 253;
    public static final int sceneCode254 = 254;
    public static final int sceneCode255 = 255;
    public static final int sceneCode256 = 256;
    public static final int sceneCode257 = 257;
    public static final int sceneCode258 = 258;
    public static final int sceneCode259 = 259;
    public static final int sceneCode260 = 260;
    public static final int sceneCode261 = 261;
    public static final int sceneCode262 = 262;
    public static final int sceneCode265 = 265;
    public static final int sceneCode266 = 266;
    public static final int sceneCode267 = 267;
    public static final int sceneCode268 = 268;
    public static final int sceneCode269 = 269;
    /**
     * From here the suffixed names repeat small values already used: sceneCode9B is 9, the 1
     * variants (1C, 1B, 1D) are 1, the 2 variants (2B, 2C, 2D) are 2, the 3 variants (3B, 3C, 3D)
     * are 3, and 4B, 5B and 6B are 4, 5 and 6.
     */
    public static final int sceneCode9B = 9;
    public static final int sceneCode1C = 1;
    public static final int sceneCode3B = 3;
    public static final int sceneCode2B = 2;
    public static final int sceneCode2C = 2;
    public static final int sceneCode4B = 4;
    public static final int sceneCode6B = 6;
    public static final int sceneCode1B = 1;
    public static final int sceneCode3C = 3;
    public static final int sceneCode1D = 1;
    public static final int sceneCode5B = 5;
    public static final int sceneCode3D = 3;
    public static final int sceneCode2D = 2;
    /**
     * sceneCode4 and sceneCode7 are declared after the aliases but are plain values; sceneCode4B
     * above already holds 4.
     */
    public static final int sceneCode4 = 4;
    public static final int sceneCode7 = 7;
    /**
     * Stands apart from the rest of the sequence, and isBoostScene returns false for it.
     */
    public static final int sceneCode10001 = 10001;

    public static int sceneLevel(int sceneCode) {
        return 0;
    }

    public static int sceneCategory(int sceneCode) {
        return 0;
    }

    public static int sceneType(int scene) {
        return 0;
    }

    /**
     * Returns true only when scene equals 172, 175, 182 or 202, through sceneCode172,
     * sceneCode175, sceneCode182 and sceneCode202; every other int, including 0 and negative
     * numbers, gives false. Example: isBoostScene(175) passes the second test and returns true,
     * while isBoostScene(176) fails all four and returns false. The || chain stops at the first
     * match, and no alias shares any of these four values, so only these exact numbers count.
     */
    public static boolean isBoostScene(int scene) {
        return scene == sceneCode172
                || scene == sceneCode175
                || scene == sceneCode182
                || scene == sceneCode202;
    }
}
