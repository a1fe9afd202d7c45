package com.obnoria.cloudbusiness.report;

import com.obnoria.cloudbusiness.JobTest;

import org.junit.Test;

public class ExploreReportTest extends JobTest {
    @Test
    public void explore() {
        home().tap("报表");
        System.out.println(phone.describe());
        String[] rows = {"rl_visit", "rl_channel", "rl_commission", "rl_tel", "rl_deal", "rl_sale", "rl_resources", "rl_sale_rank", "rl_receivables", "rl_week", "rl_month", "rl_house"};
        for (String r : rows) {
            try {
                phone.tap(r);
                System.out.println(phone.describe());
            } catch (Throwable t) {
                System.out.println("FAIL " + r + ": " + t);
                t.printStackTrace(System.out);
            }
            while (!phone.top().getClass().getSimpleName().equals("HomeActivity")) {
                phone.back();
            }
        }
    }
}
