/*
 * Records a URL with its start and end positions in text, with a readable toString.
 */
package text.info;

public class UrlInfo {
    public int start;
    public int end;
    public String url;

    @Override
    public String toString() {
        return "UrlInfo{" +
                "start=" + start +
                ", end=" + end +
                ", url='" + url + '\'' +
                '}';
    }
}
