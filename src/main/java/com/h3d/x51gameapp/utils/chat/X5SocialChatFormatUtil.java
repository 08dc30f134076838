/*
 * Translates chat messages between the mobile text form, where faces appear as tags such as
 * "#x5_newqqface0012", and the game's '$'-based markup of "$t$…$z" text runs, "$i…" face codes,
 * "$l…" links and a few whole-message forms. Outgoing text goes through escapeDollars and then
 * appendX5QqFaces, which splits it into text runs and face codes. Incoming markup is walked by the
 * state machines in convertX5ToMobile (all forms) and buildSpannableText (text and links only,
 * with clickable MyUrlSpan spans). Face codes are numbered by prefix letter and range through
 * buildFaceCode, buildX5FaceCode and getFaceIndex, while FaceConfigManager maps names to keys and
 * aliases to drawable names. escapeDollars must run before the split so that user text cannot form
 * marks; unescapeDollars undoes it for each text run on the way back.
 */
package com.h3d.x51gameapp.utils.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.style.UpdateAppearance;
import android.view.View;

import app.social.chat.FaceConfigManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.utils.Base64Utils;
import com.h3d.x51gameapp.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class X5SocialChatFormatUtil {
    public static String LOG_TAG = "ChatFormatUtil";

    /**
     * Receives the URL of a MyUrlSpan when it is clicked; buildSpannableText hands one listener to
     * every link span it creates.
     */
    public static interface OnUrlClickListener {
        public void onUrlClick(String url);
    }

    /**
     * Position of one link in the plain text built by buildSpannableText: start is the text length
     * before the link text is appended, and end is start plus its length, used as an exclusive end
     * by setSpan.
     */
    public static class SpanInfo {
        public int start;
        public int end;
        public String url;
    }

    /**
     * Parser states of convertX5ToMobile and buildSpannableText; TYPE_NONE searches for the next
     * '$', and the letter after it picks the next state ('t', 'i', 'l', 'p', 'R', 'e').
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LINK = 3;
    public static final int TYPE_FACE = 4;
    public static final int TYPE_EMOJI = 5;
    public static final int TYPE_MEDIUM = 6;
    /**
     * Every mark below is built from this character when the class is initialized, so the marks
     * keep the value it had at that time.
     */
    public static char ESCAPE_CHAR = '$';
    /**
     * "$t$" opens a text run and TEXT_END_MARK "$z" closes it; inside a run every literal '$' has
     * been doubled by escapeDollars, so "$$" never reads as a mark.
     */
    public static String TEXT_START_MARK = ESCAPE_CHAR + "t" + ESCAPE_CHAR;
    public static String TEXT_END_MARK = ESCAPE_CHAR + "z";
    /**
     * "$i" precedes a face code such as "k12" or "g05"; the code itself ends at the next '$'.
     */
    public static String NEW_FACE_MARK = ESCAPE_CHAR + "i";
    /**
     * Closes each face written by appendNewQqFace and appendX5NewQqFace; the digits after its '$'
     * signs match no state letter, so convertX5ToMobile passes over it.
     */
    public static String FACE_END_MARK = "$18$18$";
    /**
     * Face code prefixes: 'f' for indexes below MEDIUM_FACE_LIMIT, 'g' for 100 to 199, 'h' from
     * LARGE_FACE_LIMIT up, each followed by the index minus its base; 'k' codes carry the plain
     * index.
     */
    public static char SMALL_FACE_PREFIX = 'f';
    public static char MEDIUM_FACE_PREFIX = 'g';
    public static char LARGE_FACE_PREFIX = 'h';
    public static char MOBILE_FACE_PREFIX = 'k';
    /**
     * TYPE_FACE ('$p') takes the message text from just after the first occurrence of this mark up
     * to the next '$'.
     */
    public static String LINE_BREAK_MARK = ESCAPE_CHAR + "32" + ESCAPE_CHAR + "24" + ESCAPE_CHAR;
    /**
     * A '$R' mark selects TYPE_MEDIUM, which copies the whole input unchanged.
     */
    public static String RETURN_MARK = ESCAPE_CHAR + "R" + ESCAPE_CHAR;
    /**
     * A face description starting with this letter (as in "$ii…") is an image name; the letter is
     * dropped before the alias lookup in getMobileImageName.
     */
    public static char IMAGE_PREFIX = 'i';
    public static int MEDIUM_FACE_LIMIT = 100;
    public static int LARGE_FACE_LIMIT = 200;
    public static String FACE_PLACEHOLDER = "[表情]";
    /**
     * Returned by getFaceIndex for a code whose first letter is none of the four face prefixes;
     * formatted with four digits it gives "#x5_newqqface9999".
     */
    public static int INVALID_FACE_INDEX = 9999;
    /**
     * wrapImageTag puts a name between these two marks; convertX5ToMobile's TYPE_EMOJI reads back
     * everything from the 'i' up to the first IMAGE_END_MARK, so the name must not contain that
     * mark.
     */
    public static String IMAGE_START_MARK = ESCAPE_CHAR + "ei";
    public static String IMAGE_END_MARK = "a" + ESCAPE_CHAR + "128" + ESCAPE_CHAR + "128" + ESCAPE_CHAR;

    /**
     * Turns a mobile face name into a tag. Every '#' is removed, and ".png" (or ".gif") is added
     * unless the name already contains that text anywhere. The key found for the PNG name, or
     * failing that the GIF name, is prefixed with "00l". With no key for either name, the result
     * is the same text as FACE_PLACEHOLDER. Example: "#smile" is looked up as "smile.png", then as
     * "smile.gif".
     */
    public static String getFaceTag(Context ctx, X51AppCozeType type, String imageUrl) {
        imageUrl = imageUrl.replaceAll("#", "");
        String pngImageName = imageUrl + (imageUrl.lastIndexOf(".png") != -1 ? "" : ".png");
        String gifImageName = imageUrl + (imageUrl.lastIndexOf(".gif") != -1 ? "" : ".gif");

        String imageKeyName = FaceConfigManager.getInstance(ctx).getKeyByValue(pngImageName, type);

        // 首先使用png的名字,如果查问不到,使用gif名字查找
        if (imageKeyName.isEmpty()) {
            imageKeyName = FaceConfigManager.getInstance(ctx).getKeyByValue(gifImageName, type);
        }
        if (imageKeyName.isEmpty()) {
            return "[表情]";
        }

        return "00l" + imageKeyName;
    }

    /**
     * Joins path and fileName and measures that string through isSizeAtMost; no file is opened, so
     * the limit applies to the encoded path text.
     */
    public static boolean isFileSizeWithin(String path, String fileName, int limitBytes) {
        String totalPath = path + fileName;
        return isSizeAtMost(totalPath, limitBytes);
    }

    /**
     * Reverses buildFaceCode and buildX5FaceCode: the digits after the prefix are parsed, 'h' adds
     * LARGE_FACE_LIMIT, 'g' adds MEDIUM_FACE_LIMIT, and 'f' and 'k' add nothing. For example "g05"
     * gives 105, "h12" gives 212 and "k12" gives 12. A code of one character or less gives 0, an
     * unknown prefix gives INVALID_FACE_INDEX, and digits that fail to parse are logged and give 0
     * whatever the prefix.
     */
    public static int getFaceIndex(String image_uir) {
        int imageIndex = 0;
        if (image_uir.length() <= 1) {
            return 0;
        }
        LogUtils.debug(LOG_TAG, "image_uir " + image_uir);
        image_uir.charAt(0);
        int indexBase = 0;
        boolean validImageCode = false;
        if (image_uir.charAt(0) == LARGE_FACE_PREFIX) {
            indexBase = LARGE_FACE_LIMIT;
            validImageCode = true;
        } else if (image_uir.charAt(0) == MEDIUM_FACE_PREFIX) {
            indexBase = MEDIUM_FACE_LIMIT;
            validImageCode = true;
        } else if (image_uir.charAt(0) == SMALL_FACE_PREFIX) {
            validImageCode = true;
            // An 'f' code is first swapped for its entry in ChatFaceTranslatorV2.classDefaults
            // when that entry is non-empty, and the replacement's characters from index 1 are what
            // get parsed.
            String newImageUir = ChatFaceTranslatorV2.classDefaults.get(image_uir);
            if (!TextUtils.isEmpty(newImageUir)) {
                image_uir = newImageUir;
            }
        } else if (image_uir.charAt(0) == MOBILE_FACE_PREFIX) {
            validImageCode = true;
        }
        if (validImageCode) {
            try {
                // substring(1) drops the prefix letter; a parse failure lands in the catch below
                // and leaves imageIndex at 0, not at indexBase.
                imageIndex = indexBase + Integer.valueOf(image_uir.substring(1, image_uir.length())).intValue();
            } catch (Exception e) {
                LogUtils.info(LOG_TAG, "解析表情异常" + e.toString());
            }
        } else {
            imageIndex = INVALID_FACE_INDEX;
        }
        return imageIndex;
    }

    /**
     * Reads the four characters right after "#newqqface" in one description as an index (at least
     * four digits must follow the tag) and appends NEW_FACE_MARK, the prefixed code from
     * buildFaceCode, and FACE_END_MARK. Example: "#newqqface0105_1" gives index 105, code "g05"
     * and output "$ig05$18$18$". A description without the tag appends nothing. The code also goes
     * into image_uirs when that list is given.
     */
    public static void appendNewQqFace(String newQqFaceDesc, StringBuilder builder,
                                       ArrayList<String> image_uirs) {
        String temp = "#newqqface";
        int newQqFaceIndex = newQqFaceDesc.indexOf(temp);
        if (newQqFaceIndex != -1) {
            String faceFileDescription = newQqFaceDesc.substring(newQqFaceIndex + temp.length(),
                    newQqFaceIndex + temp.length() + 4);
            int imageIndex = Integer.valueOf(faceFileDescription).intValue();
            builder.append(NEW_FACE_MARK);
            String image_uir = buildFaceCode(imageIndex);
            builder.append(image_uir);
            if (image_uirs != null) {
                image_uirs.add(image_uir);
            }
            builder.append(FACE_END_MARK);
        }
    }

    /**
     * Works like appendNewQqFace for "#x5_newqqface" tags, but the index is written unpadded after
     * the 'k' prefix, and a description with fewer than four characters after the tag is skipped
     * instead of read. Example: "#x5_newqqface0012" appends "$ik12$18$18$" and adds "k12" to
     * image_uirs.
     */
    public static void appendX5NewQqFace(String newQqFaceDesc, StringBuilder builder,
                                         ArrayList<String> image_uirs) {
        String temp = "#x5_newqqface";
        int startIndex = newQqFaceDesc.indexOf(temp);
        if (startIndex != -1) {
            startIndex = startIndex + temp.length();
            int endIndex = startIndex + 4;
            if (startIndex < newQqFaceDesc.length() && endIndex <= newQqFaceDesc.length() && (endIndex - startIndex) >= 0) {
                String faceFileDescription = newQqFaceDesc.substring(startIndex, endIndex);
                int imageIndex = Integer.valueOf(faceFileDescription).intValue();
                builder.append(NEW_FACE_MARK);
                String image_uir = buildX5FaceCode(imageIndex);
                builder.append(image_uir);
                if (image_uirs != null) {
                    image_uirs.add(image_uir);
                }
                builder.append(FACE_END_MARK);
            }
        }
    }

    /**
     * Appends the FaceConfigManager key for a whole face tag found in newfacedesc. The
     * appendLength characters after temp are parsed as an int, which throws on non-digits. The
     * lookup name is the full description with one leading '#' removed and ".png" added unless it
     * already ends with it, resolved with the current activity's context. Example: "#x5cface0003"
     * with temp "#x5cface" looks up "x5cface0003.png". Nothing is appended when temp is absent.
     */
    public static void appendFaceImage(X51AppCozeType type, String newfacedesc, StringBuilder builder, String temp, int appendLength) {
        int faceIndex = newfacedesc.indexOf(temp);
        if (faceIndex != -1) {
            int startIndex = faceIndex + temp.length();
            int endIndex = faceIndex + temp.length() + appendLength;
            if (startIndex < newfacedesc.length() && endIndex <= newfacedesc.length() && (endIndex - startIndex) >= 0) {
                int imageIndex = Integer.valueOf(newfacedesc.substring(startIndex, endIndex)).intValue();

                if (newfacedesc.startsWith("#")) {
                    newfacedesc = newfacedesc.substring(1);
                }

                String imageName = newfacedesc.toString() + (newfacedesc.toString().endsWith(".png") ? "" : ".png");

                builder.append(FaceConfigManager.getInstance(X5ActivityManager.INSTANCE.currentContext()).getKeyByValue(imageName, type));
            }
        }
    }

    /**
     * Measures the message in the form it is sent: it is converted to markup with
     * convertToX5Format, then turned into bytes by Base64Utils.toGb2312Bytes. The markup adds to
     * the length, so plain "ab" is counted as the seven characters of "$t$ab$z". A null byte array
     * counts as within the limit.
     */
    public static boolean isSizeAtMost(String value, int limitBytes) {
        String x5Str = convertToX5Format(value, null);

        byte[] temps = Base64Utils.toGb2312Bytes(x5Str);
        if (temps == null) {
            return true;
        }
        if (temps.length <= limitBytes) {
            return true;
        }
        return false;
    }

    /**
     * Checks for a drawable named by FaceConfigManager's reverse alias of the code with every '#'
     * removed; getIdentifier returns 0 when the app package has no such resource.
     */
    public static boolean isMobileImageExist(String mobileImage, Context context) {
        LogUtils.info(LOG_TAG, "IsMobileImageExist " + context);
        String uiResType = "drawable";

        mobileImage = mobileImage.replace("#", "");
        String imageName = FaceConfigManager.getInstance(context).resolveReverseAlias(mobileImage);
        int imagePtr = context.getResources().getIdentifier(imageName, uiResType, context.getPackageName());
        if (imagePtr == 0) {
            return false;
        }

        return true;
    }

    /**
     * Builds outgoing markup: each '$' is doubled first so user text cannot form marks, then
     * appendX5QqFaces wraps the text runs and turns face tags into codes. Example:
     * "hi#x5_newqqface0012" becomes "$t$hi$z$ik12$18$18$". imagePathArr, when not null, receives
     * the face codes (here "k12"), not file paths.
     */
    public static String convertToX5Format(String chineseChatInfo, ArrayList<String> imagePathArr) {
        chineseChatInfo = escapeDollars(chineseChatInfo);
        StringBuilder builder = new StringBuilder();
        builder = appendX5QqFaces(builder, chineseChatInfo, imagePathArr);
        return builder.toString();
    }

    /**
     * Splits on 16-character "#newqqfaceNNNN_1" tags and writes, in input order, each non-empty
     * part as a text run and each tag through appendNewQqFace. currentPos marks the end of what
     * has been written. Before each part, the tags between currentPos and the part's start are
     * written. Tags after the last part are written by the final loop.
     */
    public static StringBuilder appendNewQqFaces(StringBuilder builder, String chineseChatInfo,
                                                 ArrayList<String> image_uirs) {
        String regEx =  "#newqqface[0-9][0-9][0-9][0-9]_1" ;
        // 注意,新版ChatInfo的处理
        String newQqFaceString = "#newqqfaceXXXX_1";
        String[] strArr = chineseChatInfo.split(regEx);
        int currentPos = 0;
        int splitStartPos, splitEnd;
        for (int i = 0; i < strArr.length; i++) {
            String temp = strArr[i];
            if (temp.length() > 0) {
                splitStartPos = chineseChatInfo.indexOf(temp, currentPos);
                // A later part whose text occurs inside the placeholder, such as "1", is placed
                // one tag length after currentPos instead of being searched for, so the search
                // cannot stop inside the tag just before it.
                if (newQqFaceString.contains(temp) && i != 0) {
                    splitStartPos = currentPos + newQqFaceString.length(); //针对新版chatInfo添加的长度后缀
                }
                // Each whole tag between currentPos and the part's start is written before the
                // part's text.
                while (currentPos + newQqFaceString.length() <= splitStartPos &&
                        splitStartPos < chineseChatInfo.length()) {
                    splitEnd = currentPos + newQqFaceString.length();
                    String newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
                    appendNewQqFace(newQqFaceDesc, builder, image_uirs);
                    currentPos = splitEnd;
                }

                builder.append(TEXT_START_MARK);
                builder.append(temp);
                builder.append(TEXT_END_MARK);
                // currentPos moves to the end of this part, which is where the next tag starts.
                currentPos = splitStartPos + temp.length();
            } else {
                // An empty part comes from a tag at the start or from two adjacent tags. matches
                // treats the placeholder as a regex whose 'X' characters are literal, so real tags
                // do not pass it; those tags are written by the next part's loop or by the final
                // loop.
                splitEnd = currentPos + newQqFaceString.length();
                if (splitEnd > chineseChatInfo.length()) {
                    splitEnd = chineseChatInfo.length();
                }
                String newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
                while (newQqFaceDesc.matches(newQqFaceString)) {
                    appendNewQqFace(newQqFaceDesc, builder, image_uirs);
                    currentPos += newQqFaceString.length();
                    splitEnd = currentPos + newQqFaceString.length();
                    if (splitEnd > chineseChatInfo.length()) {
                        splitEnd = chineseChatInfo.length();
                    }
                    newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
                }
            }
        }
        // split drops trailing empty parts, so the tags after the last text are written here in
        // 16-character steps.
        while (currentPos + newQqFaceString.length() <= chineseChatInfo.length()) {
            splitEnd = currentPos + newQqFaceString.length();
            String newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
            appendNewQqFace(newQqFaceDesc, builder, image_uirs);
            currentPos = splitEnd;
        }
        return builder;
    }

    /**
     * Follows the same walk as appendNewQqFaces for 17-character "#x5_newqqfaceNNNN" tags, with
     * appendX5NewQqFace writing each tag. Each part's start comes from findSplitStart, which steps
     * over whole tags from currentPos instead of searching for the part's text. Example:
     * "#x5_newqqface0001#x5_newqqface0002hi" splits into "", "" and "hi". At "hi", findSplitStart
     * returns 34, both tags are written as "$ik1$18$18$" and "$ik2$18$18$", and then "$t$hi$z"
     * follows.
     */
    public static StringBuilder appendX5QqFaces(StringBuilder builder, String chineseChatInfo,
                                                ArrayList<String> image_uirs) {
        String regEx =  "#x5_newqqface[0-9][0-9][0-9][0-9]" ;
        // 注意,新版ChatInfo的处理
        String newQqFaceString = "#x5_newqqfaceXXXX";
        String[] strArr = chineseChatInfo.split(regEx);
        int currentPos = 0;
        int splitStartPos, splitEnd;
        for (int i = 0; i < strArr.length; i++) {
            String temp = strArr[i];
            if (temp.length() > 0) {
                splitStartPos = findSplitStart(chineseChatInfo, regEx, newQqFaceString.length(), currentPos);
                while (currentPos + newQqFaceString.length() <= splitStartPos &&
                        splitStartPos < chineseChatInfo.length()) {
                    splitEnd = currentPos + newQqFaceString.length();
                    String newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
                    appendX5NewQqFace(newQqFaceDesc, builder, image_uirs);
                    currentPos = splitEnd;
                }

                builder.append(TEXT_START_MARK);
                builder.append(temp);
                builder.append(TEXT_END_MARK);
                // currentPos ends at the part's end, where findSplitStart resumes for the next
                // part.
                currentPos = splitStartPos + temp.length();
            } else {
                // Empty parts come from leading or adjacent tags. The literal placeholder pattern
                // passes no real tag, so those tags are written when the next text part or the
                // final loop reaches them.
                splitEnd = currentPos + newQqFaceString.length();
                if (splitEnd > chineseChatInfo.length()) {
                    splitEnd = chineseChatInfo.length();
                }
                String newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
                while (newQqFaceDesc.matches(newQqFaceString)) {
                    appendX5NewQqFace(newQqFaceDesc, builder, image_uirs);
                    currentPos += newQqFaceString.length();
                    splitEnd = currentPos + newQqFaceString.length();
                    if (splitEnd > chineseChatInfo.length()) {
                        splitEnd = chineseChatInfo.length();
                    }
                    newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
                }
            }
        }
        // Tags after the last text part remain at this point, because split drops trailing empty
        // parts.
        while (currentPos + newQqFaceString.length() <= chineseChatInfo.length()) {
            splitEnd = currentPos + newQqFaceString.length();
            String newQqFaceDesc = chineseChatInfo.substring(currentPos, splitEnd);
            appendX5NewQqFace(newQqFaceDesc, builder, image_uirs);
            currentPos = splitEnd;
        }
        return builder;
    }

    /**
     * Doubles every ESCAPE_CHAR so that user text cannot be read as a mark; "a$b" becomes "a$$b".
     * unescapeDollars reverses this.
     */
    public static String escapeDollars(String input) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == ESCAPE_CHAR) {
                builder.append(c);
                builder.append(c);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Reads left to right, turning each "$$" pair into one '$' and keeping a lone '$' as it is;
     * "$$$" becomes "$$".
     */
    public static String unescapeDollars(String input) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == ESCAPE_CHAR && i < input.length() - 1 && input.charAt(i + 1) == ESCAPE_CHAR) {
                // A doubled escape char stands for a single one
                builder.append(c);
                i++;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The 'k' code is the index with no padding, so 12 gives "k12" and 1 gives "k1"; getFaceIndex
     * parses it back to the same number.
     */
    public static String buildX5FaceCode(int imageIndex) {
        return String.valueOf(MOBILE_FACE_PREFIX) + imageIndex;
    }

    /**
     * Picks the prefix by range and subtracts that range's base, padding to at least two digits: 5
     * gives "f05", 105 gives "g05" and 250 gives "h50". Indexes from 300 up keep three digits
     * after 'h', as 350 gives "h150", which getFaceIndex still reads back as 350.
     */
    public static String buildFaceCode(int imageIndex) {
        StringBuilder builder = new StringBuilder();
        if (imageIndex >= LARGE_FACE_LIMIT) {
            builder.append(LARGE_FACE_PREFIX);
            imageIndex -= LARGE_FACE_LIMIT;
        } else if (imageIndex < MEDIUM_FACE_LIMIT) {
            builder.append(SMALL_FACE_PREFIX);
        } else {
            builder.append(MEDIUM_FACE_PREFIX);
            imageIndex -= MEDIUM_FACE_LIMIT;
        }
        return builder.append(new DecimalFormat("00").format(imageIndex)).toString();
    }

    /**
     * Decodes with checkExist set, so faces are written as mobile tags only when a matching
     * drawable exists.
     */
    public static String x5ToMobileFormat(String x5ChatInfo, Context context) {
        return convertX5ToMobile(x5ChatInfo, context, true);
    }

    /**
     * Walks the markup with matchState. TYPE_NONE finds the next '$', and the letter after it
     * picks a state, whose case consumes its part and returns to TYPE_NONE; unknown letters are
     * skipped. Text runs are unescaped. Faces become "#x5_newqqfaceNNNN" or "#" plus an image
     * name, or else their word translation or FACE_PLACEHOLDER. Links become HTML anchors, and the
     * '$p', '$R' and '$e' forms end the walk. A null or empty input gives "".
     */
    public static String convertX5ToMobile(String x5Format, Context context, boolean checkExist) {
        if (TextUtils.isEmpty(x5Format)) {
            return "";
        }

        StringBuilder mobileStringBuilder = new StringBuilder();

        int currentPos = 0;
        byte matchState = TYPE_NONE;
        boolean overFlow = false;
        int x5FormatLen = x5Format.length();

        // Four-digit padding gives the numbers in mobile tags, as 12 becomes "#x5_newqqface0012".
        NumberFormat format = new DecimalFormat("0000");
        LogUtils.debug(LOG_TAG, "X5ChatFormatToMobileChatFormat " + x5Format);
        while (currentPos != x5FormatLen && currentPos != -1 && !overFlow) {
            switch (matchState) {
                case TYPE_TEXT: {
                    // currentPos is at the 't', so this finds the '$' that closes "$t$", and the
                    // text begins right after it.
                    int startIndex = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    int endIndex = -1;
                    if (startIndex != -1) {
                        startIndex++;
                        endIndex = startIndex;
                        while (endIndex != x5Format.length()) {
                            // A last character cannot start an escape or the end mark.
                            if (endIndex + 1 == x5Format.length()) {
                                ++endIndex;
                                break;
                            }
                            // A '$' followed by anything but 'z' is an escape pair such as "$$"
                            // and is stepped over whole, so an escaped dollar before a 'z' cannot
                            // end the run. Example: "$t$a$$b$z" yields "a$$b", which is unescaped
                            // to "a$b".
                            if (x5Format.charAt(endIndex) == ESCAPE_CHAR &&
                                    x5Format.charAt(endIndex + 1) != 'z') {
                                endIndex += 2;
                                continue;
                            }
                            if (x5Format.charAt(endIndex) == ESCAPE_CHAR &&
                                    x5Format.charAt(endIndex + 1) == 'z') {
                                break;
                            }
                            ++endIndex;
                        }
                        // A "$t$" at the very end of the input leaves no text to read and stops
                        // the walk.
                        if (startIndex == x5FormatLen || endIndex == -1) {
                            // Some sort of overflow
                            overFlow = true;
                            break;
                        }
                        String strToAppend = x5Format.substring(startIndex, endIndex);
                        mobileStringBuilder.append(unescapeDollars(strToAppend));
                        // currentPos lands on the 'z' of the end mark, and TYPE_NONE resumes from
                        // there. For a run left open, endIndex is the input length, currentPos
                        // goes one past it, and TYPE_NONE's search then returns -1.
                        currentPos = endIndex + 1;
                    }
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_IMAGE: {
                    // 前推加1，可以直接取到图片描述
                    ++currentPos;
                    // The description runs to the next '$'. currentPos is not moved past the
                    // description, so TYPE_NONE resumes at that '$', the start of FACE_END_MARK.
                    int startIndex = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    if (startIndex != -1) {
                        int endIndex = startIndex;
                        String newfacedesc = x5Format.substring(currentPos, endIndex);

                        // Image codes ("$ii…") keep their name: the 'i' is dropped, the rest goes
                        // through FaceConfigManager.resolveAlias, and the result is written as "#"
                        // plus that name if the drawable exists.
                        if (isImageCode(newfacedesc)) {
                            String mobileCode = "#" + getMobileImageName(newfacedesc, context);
                            LogUtils.debug(LOG_TAG, " mobile_imageString " + mobileCode);
                            if (checkExist && isMobileImageExist(mobileCode, context)) {
                                mobileStringBuilder.append(mobileCode);
                            } else {
                                // This is the fallback when checkExist is off or no drawable
                                // exists: the description's entry in
                                // ChatFaceTranslatorV2.wordTranslations, or FACE_PLACEHOLDER when
                                // that entry is empty.
                                String picMeaning = ChatFaceTranslatorV2.wordTranslations.get(newfacedesc);
                                LogUtils.debug(LOG_TAG, "0 imageid  uir " + newfacedesc + " picMeaning " + picMeaning);
                                if (TextUtils.isEmpty(picMeaning)) {
                                    mobileStringBuilder.append(FACE_PLACEHOLDER);
                                } else {
                                    mobileStringBuilder.append(picMeaning);
                                }
                            }
                        } else if (isMobileFace(newfacedesc)) {
                            int imageId = 0;
                            String mobileCode = null;
                            // A 'k' code ending in '*' becomes the fixed tag "#x5_newqqface****"
                            // instead of being parsed.
                            if (newfacedesc.endsWith("*")) {
                                mobileCode = "#x5_newqqfaceXXXX".replace("XXXX", "****");
                            } else {
                                // Other 'k' codes keep their number: "k12" gives
                                // "#x5_newqqface0012".
                                imageId = getFaceIndex(newfacedesc);
                                mobileCode = "#x5_newqqfaceXXXX".replace("XXXX", format.format(imageId));
                            }
                            if (checkExist && isMobileImageExist(mobileCode, context)) {
                                mobileStringBuilder.append(mobileCode);
                            } else {
                                String picMeaning = ChatFaceTranslatorV2.wordTranslations.get(newfacedesc);
                                LogUtils.debug(LOG_TAG, imageId + " imageid  uir " + newfacedesc + " picMeaning " + picMeaning);
                                if (TextUtils.isEmpty(picMeaning)) {
                                    mobileStringBuilder.append(FACE_PLACEHOLDER);
                                } else {
                                    mobileStringBuilder.append(picMeaning);
                                }
                            }
                        } else {
                            // 'f', 'g', 'h' and unknown codes are numbered by getFaceIndex, so
                            // "g05" gives "#x5_newqqface0105" and an unknown prefix gives
                            // "#x5_newqqface9999".
                            int imageId = getFaceIndex(newfacedesc);
                            String mobileCode = "#x5_newqqfaceXXXX".replace("XXXX", format.format(imageId));
                            if (checkExist && isMobileImageExist(mobileCode, context)) {
                                mobileStringBuilder.append(mobileCode);
                            } else {
                                String picMeaning = ChatFaceTranslatorV2.wordTranslations.get(newfacedesc);
                                LogUtils.debug(LOG_TAG, imageId + " imageid  uir " + newfacedesc + " picMeaning " + picMeaning);
                                if (TextUtils.isEmpty(picMeaning)) {
                                    mobileStringBuilder.append(FACE_PLACEHOLDER);
                                } else {
                                    mobileStringBuilder.append(picMeaning);
                                }
                            }
                        }
                    }
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_FACE: {
                    // This case ignores currentPos. It searches the whole input from index 1 for
                    // LINE_BREAK_MARK, takes the text after that mark up to the next '$', and ends
                    // the walk, dropping anything after.
                    int textStart = x5Format.indexOf(LINE_BREAK_MARK, 1) + LINE_BREAK_MARK.length();
                    mobileStringBuilder.append(x5Format.substring(textStart, x5Format.indexOf(ESCAPE_CHAR, textStart + 1)));
                    currentPos = x5FormatLen;
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_MEDIUM: {
                    // Appends the entire input, not just what follows the '$R', after anything
                    // already written, and ends the walk; "$t$a$z$R$" gives "a$t$a$z$R$".
                    mobileStringBuilder.append(x5Format);
                    currentPos = x5FormatLen;
                    matchState = TYPE_NONE;
                }

                break;

                case TYPE_EMOJI: {
                    // currentPos is at the 'e', so the description starts at the 'i' of
                    // IMAGE_START_MARK and runs to IMAGE_END_MARK. For "$eismilea$128$128$" it is
                    // "ismile", and getMobileImageName resolves "smile".
                    int descStart = currentPos + 1;
                    int endIndex = x5Format.indexOf(IMAGE_END_MARK, currentPos);
                    // A missing end mark (-1), or no characters before it, gives FACE_PLACEHOLDER.
                    if (endIndex <= descStart) {
                        mobileStringBuilder.append(FACE_PLACEHOLDER);
                    } else {
                        String newfacedesc = x5Format.substring(descStart, endIndex);
                        String mobileCode = "#" + getMobileImageName(newfacedesc, context);
                        LogUtils.debug(LOG_TAG, " mobile_imageString " + mobileCode);
                        // Unlike TYPE_IMAGE, the drawable check here runs whether or not
                        // checkExist is set.
                        if (isMobileImageExist(mobileCode, context)) {
                            mobileStringBuilder.append(mobileCode);
                        } else {
                            String picMeaning = ChatFaceTranslatorV2.wordTranslations.get(newfacedesc);
                            LogUtils.debug(LOG_TAG, " FIND_SINGLE_HUDE_IMAGE  uir " + newfacedesc + " picMeaning " + picMeaning);
                            if (TextUtils.isEmpty(picMeaning)) {
                                mobileStringBuilder.append(FACE_PLACEHOLDER);
                            } else {
                                mobileStringBuilder.append(picMeaning);
                            }
                        }
                    }
                    // Only the first '$e' image is read, and the rest of the input is dropped.
                    currentPos = x5FormatLen;
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_LINK: {
                    // The link layout is "$l", the url, '$', a field, '$', a field, '$', the text,
                    // then "$z". The url ends at the first '$', the two fields are skipped, and
                    // the text runs to TEXT_END_MARK. Example: "$lu$0$0$go$z" gives an anchor for
                    // url "u" with text "go", both HTML-encoded.
                    ++currentPos;
                    int endIndex = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    if (endIndex != -1) {
                        String url = x5Format.substring(currentPos, endIndex);
                        endIndex = x5Format.indexOf(ESCAPE_CHAR, endIndex + 1);
                        if (endIndex != -1) {
                            endIndex = x5Format.indexOf(ESCAPE_CHAR, endIndex + 1);
                            if (endIndex != -1) {
                                int textStart = endIndex + 1;
                                // If the end mark is missing, currentPos becomes -1 here, which
                                // ends the walk; otherwise it lands on 'z' after the increment
                                // below. When an earlier '$' is missing, nothing is written and
                                // TYPE_NONE continues from the url.
                                currentPos = x5Format.indexOf(TEXT_END_MARK, textStart);
                                if (textStart != x5FormatLen && currentPos != -1) {
                                    String linkText = x5Format.substring(textStart, currentPos);
                                    mobileStringBuilder.append("<a href=\"" + TextUtils.htmlEncode(url) + "\">"
                                            + TextUtils.htmlEncode(linkText) + "</a>");
                                    ++currentPos;
                                }
                            }
                        }
                    }
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_NONE: {
                    // Letters other than the six listed leave the state at TYPE_NONE, so that '$'
                    // is skipped. A '$' as the last character moves currentPos to the end and ends
                    // the loop.
                    currentPos = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    if (currentPos == -1) {
                        break;
                    }
                    ++currentPos;
                    if (currentPos != x5FormatLen) {
                        char nextChar = x5Format.charAt(currentPos);
                        if (nextChar == 't') {
                            matchState = TYPE_TEXT;
                        } else if (nextChar == 'i') {
                            matchState = TYPE_IMAGE;
                        } else if (nextChar == 'l') {
                            matchState = TYPE_LINK;
                        } else if (nextChar == 'p') {
                            matchState = TYPE_FACE;
                        } else if (nextChar == 'R') {
                            matchState = TYPE_MEDIUM;
                        } else if (nextChar == 'e') {
                            matchState = TYPE_EMOJI;
                        }
                    }
                    break;
                }
            }
        }

        return mobileStringBuilder.toString();
    }

    /**
     * Makes displayable text from markup, keeping only text runs and links. Text is unescaped,
     * each link's text is written plainly with its range recorded as a SpanInfo, and every other
     * mark is passed over by TYPE_NONE. Spans are set once the whole string exists, each as a
     * MyUrlSpan with the given color and listener. Example: "$t$see $z$lu$0$0$here$z" gives "see
     * here" with a span over 4 to 8 for url "u".
     */
    public static SpannableString buildSpannableText(String x5Format, Context ctx,
                                                     OnUrlClickListener listener, int color) {

        StringBuilder plainTextStringBuilder = new StringBuilder();

        ArrayList<SpanInfo> spans = new ArrayList<SpanInfo>();

        int currentPos = 0;
        byte matchState = TYPE_NONE;
        boolean overFlow = false;
        int x5FormatLen = x5Format.length();
        while (currentPos != x5FormatLen && currentPos != -1 && !overFlow) {
            switch (matchState) {
                case TYPE_LINK: {
                    ++currentPos;
                    int endIndex = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    if (endIndex != -1) {
                        String url = x5Format.substring(currentPos, endIndex);
                        endIndex = x5Format.indexOf(ESCAPE_CHAR, endIndex + 1);
                        if (endIndex != -1) {
                            endIndex = x5Format.indexOf(ESCAPE_CHAR, endIndex + 1);
                            if (endIndex != -1) {
                                int textStart = endIndex + 1;
                                currentPos = x5Format.indexOf(TEXT_END_MARK, textStart);
                                if (textStart != x5FormatLen && currentPos != -1) {
                                    String linkText = x5Format.substring(textStart, currentPos);
                                    SpanInfo info = new SpanInfo();
                                    // Offsets are taken from the plain text written so far, not
                                    // from the markup, so they stay valid in the final string.
                                    info.start = plainTextStringBuilder.length();
                                    info.end = info.start + linkText.length();
                                    info.url = url;
                                    spans.add(info);
                                    plainTextStringBuilder.append(linkText);
                                    ++currentPos;
                                }
                            }
                        }
                    }
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_TEXT: {
                    int startIndex = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    int endIndex = -1;
                    if (startIndex != -1) {
                        // The run ends at the first TEXT_END_MARK found after the opening '$',
                        // with no stepping over "$$" pairs; the slice is then unescaped.
                        endIndex = x5Format.indexOf(TEXT_END_MARK, startIndex + 1);
                        ++startIndex;
                        if (startIndex == x5FormatLen || endIndex == -1) {
                            // Some sort of overflow
                            overFlow = true;
                            break;
                        }
                        String strToAppend = x5Format.substring(startIndex, endIndex);
                        plainTextStringBuilder.append(unescapeDollars(strToAppend));
                        currentPos = endIndex + 1;
                    }
                    matchState = TYPE_NONE;
                }
                break;

                case TYPE_NONE: {
                    currentPos = x5Format.indexOf(ESCAPE_CHAR, currentPos);
                    if (currentPos == -1) {
                        break;
                    }
                    ++currentPos;
                    if (currentPos != x5FormatLen) {
                        char nextChar = x5Format.charAt(currentPos);
                        if (nextChar == 't') {
                            matchState = TYPE_TEXT;
                        } else if (nextChar == 'l') {
                            matchState = TYPE_LINK;
                        }
                    }
                }
                break;
            }
        }

        // Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of a
        // link does not join it.
        SpannableString retVal = new SpannableString(plainTextStringBuilder.toString());
        for (SpanInfo span : spans) {
            MyUrlSpan sp = new MyUrlSpan(span.url, color, listener);
            retVal.setSpan(sp, span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return retVal;
    }

    /**
     * A URLSpan whose click goes only to the listener it was given, and which draws its text
     * underlined in a fixed color.
     */
    public static class MyUrlSpan extends URLSpan implements UpdateAppearance {
        private OnUrlClickListener m_listener;
        private int m_color;

        public MyUrlSpan(String url, int color, OnUrlClickListener listener) {
            super(url);
            m_listener = listener;
            m_color = color;
        }

        @Override
        public void onClick(View widget) {
            if (m_listener != null) {
                m_listener.onUrlClick(this.getURL());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applied each time the span's text is drawn, overriding the paint's color with the
            // stored one.
            ds.setColor(m_color);
            ds.setUnderlineText(true);
        }
    }

    /**
     * True for a code longer than one character that starts with 'k'. A bare "k" is false, so
     * TYPE_IMAGE numbers it through getFaceIndex, which returns 0 for it.
     */
    public static boolean isMobileFace(String newfacedesc) {
        if (newfacedesc.length() <= 1) {
            return false;
        }

        if (newfacedesc.charAt(0) == MOBILE_FACE_PREFIX) {
            return true;
        }
        return false;
    }

    /**
     * True for a description longer than one character that starts with IMAGE_PREFIX, as "ismile"
     * read from "$iismile$".
     */
    public static boolean isImageCode(String newfacedesc) {
        if (newfacedesc.length() <= 1) {
            return false;
        }

        if (newfacedesc.charAt(0) == IMAGE_PREFIX) {
            return true;
        }
        return false;
    }

    /**
     * Builds the '$e' image form read by convertX5ToMobile's TYPE_EMOJI: "smile" gives
     * "$eismilea$128$128$".
     */
    public static String wrapImageTag(String imageName) {
        return IMAGE_START_MARK + imageName + IMAGE_END_MARK;
    }

    /**
     * Returns the text between TEXT_START_MARK and the first TEXT_END_MARK, but only when the
     * input both starts with the start mark and ends with an end mark; otherwise it returns "".
     * The text is not unescaped, so "$t$a$$b$z" gives "a$$b".
     */
    public static String extractTextContent(String text) {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(text) && text.startsWith(TEXT_START_MARK) && text.endsWith(TEXT_END_MARK)) {
            int pos = text.indexOf(TEXT_END_MARK);
            String subStr = text.substring(TEXT_START_MARK.length(), pos);
            if (!TextUtils.isEmpty(subStr)) {
                stringBuilder.append(subStr);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Replaces face tags with FaceConfigManager keys while keeping the text. The first pass
     * handles 17-character "#x5_newqqfaceNNNN" tags, and a second pass over that result handles
     * 12-character "#x5cfaceNNNN" tags. Example: "hi#x5cface0003" leaves the first pass unchanged,
     * and the second writes "hi" followed by the key for "x5cface0003.png".
     */
    public static String convertAllFaces(X51AppCozeType type, String chatInfo) {
        String regEx = "#x5_newqqface[0-9][0-9][0-9][0-9]";
        String tempStr = replaceFaceCodes(true, type, new StringBuilder(), chatInfo, regEx, "#x5_newqqfaceXXXX").toString();
        String regEx1 = "#x5cface[0-9][0-9][0-9][0-9]";
        String newStr = replaceFaceCodes(true, type, new StringBuilder(), tempStr, regEx1, "#x5cfaceXXXX").toString();
        return newStr;
    }

    /**
     * Follows the same walk as appendX5QqFaces, but text parts are copied as they are, and only
     * when fullText is set, while each tag is written by appendFaceImage. Each tag is offered to
     * appendFaceImage under both tag names, but it contains only one of "#x5_newqqface" and
     * "#x5cface", so at most one key is written for it. With fullText false, the result is the
     * keys alone.
     */
    public static StringBuilder replaceFaceCodes(boolean fullText, X51AppCozeType type, StringBuilder builder,
                                                 String chatInfo, String regEx,
                                                 String tempFaceString) {
        String[] strArr = chatInfo.split(regEx);
        int currentPos = 0;
        int splitStartPos, splitEnd;
        for (int i = 0; i < strArr.length; i++) {
            String temp = strArr[i];
            if (temp.length() > 0) {
                splitStartPos = findSplitStart(chatInfo, regEx, tempFaceString.length(), currentPos);
                while (currentPos + tempFaceString.length() <= splitStartPos &&
                        splitStartPos < chatInfo.length()) {
                    splitEnd = currentPos + tempFaceString.length();
                    String faceDesc = chatInfo.substring(currentPos, splitEnd);
                    appendFaceImage(type, faceDesc, builder, "#x5_newqqface", 4);
                    appendFaceImage(type, faceDesc, builder, "#x5cface", 4);
                    currentPos = splitEnd;
                }
                if (fullText) {
                    builder.append(temp);
                }
                // currentPos moves past the part, so findSplitStart starts at the tags after it.
                currentPos = splitStartPos + temp.length();
            } else {
                splitEnd = currentPos + tempFaceString.length();
                if (splitEnd > chatInfo.length()) {
                    splitEnd = chatInfo.length();
                }
                String faceDesc = chatInfo.substring(currentPos, splitEnd);
                // As in appendX5QqFaces, the literal placeholder passes no real tag here, so the
                // tags before an empty part wait for the next text part or the final loop.
                while (faceDesc.matches(tempFaceString)) {
                    appendFaceImage(type, faceDesc, builder, "#x5_newqqface", 4);
                    appendFaceImage(type, faceDesc, builder, "#x5cface", 4);
                    currentPos += tempFaceString.length();
                    splitEnd = currentPos + tempFaceString.length();
                    if (splitEnd > chatInfo.length()) {
                        splitEnd = chatInfo.length();
                    }
                    faceDesc = chatInfo.substring(currentPos, splitEnd);
                }
            }
        }
        // Tags after the last text part, left over because split drops trailing empty parts, are
        // replaced here.
        while (currentPos + tempFaceString.length() <= chatInfo.length()) {
            splitEnd = currentPos + tempFaceString.length();
            String faceDesc = chatInfo.substring(currentPos, splitEnd);
            appendFaceImage(type, faceDesc, builder, "#x5_newqqface", 4);
            appendFaceImage(type, faceDesc, builder, "#x5cface", 4);
            currentPos = splitEnd;
        }
        return builder;
    }

    /**
     * Drops the first character (the prefix letter) and returns FaceConfigManager's alias for the
     * rest, so "ismile" is resolved as "smile". The description must be non-empty.
     */
    public static String getMobileImageName(String newfacedesc, Context ctx) {
        String tmp = newfacedesc.substring(1, newfacedesc.length());
        return FaceConfigManager.getInstance(ctx).resolveAlias(tmp);
    }

    /**
     * Steps from currentPos over consecutive faceLength windows that each match regEx. It returns
     * the first position that does not start such a window, or the first position with fewer than
     * faceLength characters left. Example: in "#x5_newqqface0001#x5_newqqface0002hi" it returns 34
     * from 0, and with no tag at currentPos it returns currentPos.
     */
    public static int findSplitStart(String chatInfo, String regEx, int faceLength, int currentPos) {
        // The part starts right after the face codes that follow the previous part.
        int splitStartPos = currentPos;
        while (splitStartPos + faceLength <= chatInfo.length()
                && chatInfo.substring(splitStartPos, splitStartPos + faceLength).matches(regEx)) {
            splitStartPos += faceLength;
        }
        return splitStartPos;
    }

    /**
     * Badge text: 0 or a negative count gives "", 1 to 99 give the number itself, and anything
     * above, such as 150, gives "99+".
     */
    public static String formatUnreadCount(int unReadCount) {
        if (unReadCount <= 0)
            return "";
        if (unReadCount > 99)
            return "99+";
        return String.valueOf(unReadCount);
    }

    // Forms the callers use: a text as the game sends it shown on mobile (a picture's decimal photo
    // id stays as it is, ChatService.formatMsgContents parses it), and the reverse.
    public static String formatDisplayText(String x5ChatInfo, Context context) {
        return MessageTags.isPhotoId(x5ChatInfo) ? x5ChatInfo : x5ToMobileFormat(x5ChatInfo, context);
    }

    /**
     * Same result as convertToX5Format; imagePathArr collects the 'k' face codes that are written.
     */
    public static String formatSendText(String chineseChatInfo, ArrayList<String> imagePathArr) {
        return convertToX5Format(chineseChatInfo, imagePathArr);
    }
}
