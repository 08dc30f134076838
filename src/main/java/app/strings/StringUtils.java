/*
 * Static helpers that scan, substitute, join and split strings. The split methods are built on
 * splitAt, which makes one cut and returns two parts. Further cuts are made by splitting the
 * remainder with indexes rebased to it, and the pieces are joined with prepend and concatArrays.
 * getOrEmpty gives "" for a missing part instead of an index error.
 */
package app.strings;

public class StringUtils {

    // Index of the count-th occurrence of c counted from the end, or -1
    public static int lastIndexOfNth(String string, char c, int count) {
        // Scans backwards and decrements count only at a match, stopping when it reaches zero. For
        // "a/b/c" with '/' and count 2, the scan skips index 3 (count becomes 1) and stops at
        // index 1. A count of 0 or less stops at the last occurrence.
        int index = string.length() - 1;
        while (index >= 0 && (string.charAt(index) != c || --count > 0)) index--;
        return index;
    }

    /**
     * Returns c repeated once per character of string, e.g. "abc" with '*' gives "***"; null or
     * empty gives "".
     */
    public static String repeatChar(String string, char c) {
        if (string != null && string.length() > 0) {
            int count = string.length();
            char[] chars = new char[count];
            for (int i = 0; i < count; i++) {
                chars[i] = c;
            }
            return new String(chars);
        } else {
            return "";
        }
    }

    /**
     * Maps each char found in sourceChars to the targetChars char at the same position.
     * lastIndexOf means a duplicated source char uses its later position. Positions past the end
     * of targetChars use its last char: "abc", "abc", "xy" gives "xyy". A null or empty original,
     * or an empty sourceChars or targetChars, returns original unchanged.
     */
    public static String translateChars(String original, String sourceChars, String targetChars) {
        if (original != null
                && original.length() > 0
                && sourceChars.length() > 0
                && targetChars.length() > 0) {
            char[] sourceArrayChars = original.toCharArray();
            char[] result = new char[original.length()];
            char defaultChar = targetChars.charAt(targetChars.length() - 1);
            for (int i = 0; i < sourceArrayChars.length; i++) {
                char sourceChar = sourceArrayChars[i];
                int index = sourceChars.lastIndexOf(sourceChar);
                if (index < 0) {
                    result[i] = sourceChar;
                } else {
                    result[i] = index >= targetChars.length() ? defaultChar : targetChars.charAt(index);
                }
            }
            return new String(result);
        }
        return original;
    }

    public static String join(String joiner, String ...items) {
        if (items != null && items.length > 0) {
            StringBuilder sb = new StringBuilder(items[0]);
            for (int i = 1; i < items.length; i++) {
                String item = items[i];
                // Null items after the first are dropped together with their joiner: ",", "a",
                // null, "b" gives "a,b".
                if (item != null) {
                    sb.append(joiner).append(item);
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static String getOrEmpty(String[] array, int index) {
        // A null array, or an index outside the array, yields "".
        return array != null && array.length > 0 && index >= 0 && index < array.length ? array[index] : "";
    }

    public static String[] splitAt(String str, int index) {
        if (str == null) {
            return new String[]{ "", "" };
        } else if (index >= 0 && index <= str.length()) {
            return new String[]{ str.substring(0, index), str.substring(index, str.length()) };
        } else {
            return new String[]{ str, "" };
        }
    }

    public static String[] splitRange(String str, int start, int end) {
        // Gives three parts: "abcdef" with 1 and 4 becomes {"a","bcdef"}, then the remainder is
        // split at 4-1=3, giving {"a","bcd","ef"}.
        String[] splits = splitAt(str, start);
        return prepend(getOrEmpty(splits, 0), splitAt(getOrEmpty(splits, 1), end - start));
    }

    public static String[] splitNested(String str, int level1Index, int level2StartIndex, int level2EndIndex) {
        String[] splits = splitAt(str, level1Index);
        // Level-2 indexes are absolute and are rebased by level1Index: "abcdefg" with 1, 3, 5
        // gives {"a","bc","de","fg"}.
        return prepend(getOrEmpty(splits, 0), splitRange(getOrEmpty(splits, 1), level2StartIndex - level1Index, level2EndIndex - level1Index));
    }

    public static String[] splitAtIndexes(String str, int ...indexes) {
        if (str == null) {
            return new String[]{ "" };
        } else if (str.length() > 1 && indexes.length > 0) {
            if (indexes.length <= 1) {
                return splitAt(str, indexes[0]);
            } else {
                // The indexes are absolute and ascending. Later ones are made relative to the
                // remainder, so "abcdef" with 2 and 4 recurses on "cdef" with 2, giving
                // {"ab","cd","ef"}.
                int offset = indexes[0];
                int[] newIndexes = new int[indexes.length - 1];
                for (int i = 0; i < newIndexes.length; i ++) {
                    newIndexes[i] = indexes[i + 1] - offset;
                }
                String[] splits = splitAt(str, offset);
                return prepend(getOrEmpty(splits, 0), splitAtIndexes(getOrEmpty(splits, 1), newIndexes));
            }
        } else {
            return new String[]{ str };
        }
    }

    public static String[] concatOne(String[] array, String element) {
        return concatArrays(array, new String[]{ element });
    }

    public static String[] concatArrays(String[] left, String[] right) {
        String[] results;
        // When one side is empty, the other array object itself is returned rather than a new
        // array.
        if (left.length <= 0) {
            if (right.length <= 0) {
                results = new String[0];
            } else {
                results = right;
            }
        } else if (right.length <= 0) {
            results = left;
        } else {
            results = new String[left.length + right.length];
            System.arraycopy(left, 0, results, 0, left.length);
            System.arraycopy(right, 0, results, left.length, right.length);
        }
        return results;
    }

    public static String[] splitByChar(String original, char target) {
        if (original == null) {
            return new String[0];
        } else if (original.length() <= 0) {
            return new String[]{ original };
        } else {
            // Result size is the number of separators plus one, so "a,,b" gives {"a","","b"} and
            // "a," gives {"a",""}.
            int count = 1;
            for (int i = 0; i < original.length(); i++) {
                char c = original.charAt(i);
                if (c == target) {
                    count++;
                }
            }
            if (count <= 1) {
                return new String[]{ original };
            } else {
                String[] results = new String[count];
                int offset = 0;
                StringBuilder buffer = new StringBuilder(original.length());
                for (int i = 0; i < original.length() && offset < count; i++) {
                    char c = original.charAt(i);
                    if (c == target) {
                        results[offset] = buffer.toString();
                        buffer.setLength(0);
                        offset++;
                    } else {
                        buffer.append(c);
                    }
                }
                // The text after the last separator becomes the final element.
                results[offset] = buffer.toString();
                return results;
            }
        }
    }

    public static String[] prepend(String element, String[] elements) {
        return concatArrays(new String[]{ element }, elements);
    }
}
