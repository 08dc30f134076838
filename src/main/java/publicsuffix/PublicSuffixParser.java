/*
 * Parses a compact encoded list of domain rules into an immutable map from domain to
 * PublicSuffixType. Labels are stored reversed and nested. parseLabels walks them recursively and
 * keeps a stack of reversed labels; the concatenation of that stack, most recent first, is the
 * domain for each rule.
 */
package publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

@annotations.ClassMarker
public final class PublicSuffixParser {
    public static final Joiner separator = Joiner.on("");

    public static ImmutableMap<String, PublicSuffixType> parse(CharSequence input) {
        ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        // Each top-level call consumes one whole rule tree and returns its length, so t2 moves
        // past it; each tree gets a fresh stack.
        for (int t2 = 0, len = input.length(); t2 < len; ) {
            Deque<CharSequence> reversed = Queues.d();
            int over = parseLabels(reversed, input, t2, builder);
            t2 += over;
        }
        return builder.a();
    }

    public static int parseLabels(
            Deque<CharSequence> stack, CharSequence input, int i, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        int t2;
        char rawTerminator = '\0';
        int len = input.length();
        // find terminating rule character (or end of input)
        for (t2 = i; t2 < len; t2++) {
            rawTerminator = input.charAt(t2);
            // '&' ends a label without storing an entry, but it still lets child labels follow.
            if (rawTerminator == '&'
                    || rawTerminator == '?'
                    || rawTerminator == '!'
                    || rawTerminator == ':'
                    || rawTerminator == ',') {
                break;
            }
        }

        stack.push(reverse2(input.subSequence(i, t2)));
        if (rawTerminator == '!'
                || rawTerminator == '?'
                || rawTerminator == ':'
                || rawTerminator == ',') {
            // Example: in "ku!.oc,?" the root label "ku" reverses to "uk" and maps to
            // fromCode('!'). The child ".oc" reverses to "co.", and joining the stack head first
            // gives "co.uk" for ','. The closing '?' then ends the root, which returns 8.
            String domain = separator.join(stack);
            if (domain.length() > 0) {
                builder.put(domain, PublicSuffixType.fromCode(rawTerminator));
            }
        }
        // Steps past the terminator, so the returned t2 - i counts it too.
        t2++;
        // '?' and ',' end the current node, so no child labels follow
        if (rawTerminator != '?' && rawTerminator != ',') {
            while (t2 < len) {
                t2 += parseLabels(stack, input, t2, builder);
                char t2Char = input.charAt(t2);
                if (t2Char == '?' || t2Char == ',') {
                    t2++;
                    break;
                }
            }
        }
        // The label is popped before returning, so the parent's stack holds only its own path.
        stack.pop();
        return t2 - i;
    }

    public static CharSequence reverse2(CharSequence s) {
        return new StringBuilder(s).reverse();
    }
}
