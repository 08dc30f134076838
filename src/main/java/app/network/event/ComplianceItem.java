package app.network.event;

/**
 * One line of the collected-information list on the privacy settings page: what was collected,
 * where and why, and how often.
 */
public class ComplianceItem {
    public String title;
    public int type;
    public String scene;
    public String purpose;
    public String content;
    public int count;
    public boolean hasRecord;
    /** A page to open for the entry, if it has one. */
    public String url;
    /** Whether the entry's detail is unfolded on the page. */
    public boolean expanded;
}
