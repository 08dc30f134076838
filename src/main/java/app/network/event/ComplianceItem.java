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
}
