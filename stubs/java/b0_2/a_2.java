// Stand-in for the flutter_boost message parameters, under the obfuscated name the code uses; j sets the page name.
package b0_2;

public class a_2 {
    private String pageName;

    public void j(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
