package com.telveza.invaluable.jobs;

import com.telveza.invaluable.AppTest;

import org.junit.Test;

public class CatalogJobsTest extends AppTest {

    static void dump(android.view.View v, String ind, StringBuilder out) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        out.append(ind).append(v.getClass().getSimpleName()).append(" ").append(id).append(" vis=").append(v.getVisibility())
           .append(" ").append(v.getWidth()).append("x").append(v.getHeight());
        if (v instanceof android.widget.TextView) out.append(" '").append(((android.widget.TextView) v).getText()).append("'");
        out.append('\n');
        if (v instanceof android.view.ViewGroup) for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) dump(((android.view.ViewGroup) v).getChildAt(k), ind + " ", out);
    }

    void show(String what) throws Exception {
        settle(4000);
        StringBuilder b = new StringBuilder();
        dump(current.get().getWindow().getDecorView(), "", b);
        System.out.println("EXPLORE " + what + "\n" + b);
        for (String r : requests()) {
            String s = r.replaceAll(".*\"method\":\"([A-Z]+)\",\"host\":\"([^\"]+)\",\"path\":\"([^\"]+)\",\"query\":(null|\"[^\"]*\").*", "$1 $2$3 $4");
            System.out.println("REQ " + s);
        }
    }

    @Test public void catalog() throws Exception { returningVisitor(); openLink("invaluable-app://auctions/C4R8T2Y6WB"); show("catalog"); }
    @Test public void house() throws Exception { signIn(); openLink("invaluable-app://auction_house/H7K2M9PQ01"); show("house"); }
    @Test public void artist() throws Exception { returningVisitor(); openLink("invaluable-app://artist/A5Q2X8Z1RT"); show("artist"); }
    @Test public void upcoming() throws Exception { returningVisitor(); launch(); settle(2000); tap("navigation_auctions"); show("upcoming"); }
}
