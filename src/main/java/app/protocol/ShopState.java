/*
 * Plain mutable holder for status, level, score, count and a label, with no FieldIndex tags.
 */
package app.protocol;

public class ShopState {
    public int status;
    public int level;
    public int score;
    public int count;
    public String label;
}
