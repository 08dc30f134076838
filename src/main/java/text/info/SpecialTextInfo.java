/*
 * Describes a styled span of text by its start and end positions, content, colour string and
 * enabled flag, and orders spans by start alone.
 */
package text.info;

public class SpecialTextInfo implements Comparable<SpecialTextInfo> {
    public int start;
    public int end;
    public String content;
    public String textColor;
    public boolean enabled;

    public SpecialTextInfo(int start,int end,String content,String textColor,boolean enabled)
    {
        this.start = start;
        this.end = end;
        this.content = content;
        this.textColor = textColor;
        this.enabled = enabled;
    }

    @Override
    public int compareTo(SpecialTextInfo another) {
        // Only start is compared, so spans with the same start but different ends compare as 0 and
        // keep their input order under a stable sort such as Collections.sort.
        if(start > another.start)
        {
            return 1;
        }else if(start < another.start)
        {
            return -1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "X5SpecialTextInfo{" +
                "start=" + start +
                ", end=" + end +
                ", content='" + content + '\'' +
                ", textAColor='" + textColor + '\'' +
                '}';
    }
}
