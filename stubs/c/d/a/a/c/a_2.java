// Stand-in for the app's string hiding (not available here): it decodes nothing and hands the text
// back as it is, so repoHome and the served urlDownload values are plain addresses.
package c.d.a.a.c;

public class a_2 {

    public a_2(String key) {
    }

    public String b(String text) {
        return text;
    }
}
