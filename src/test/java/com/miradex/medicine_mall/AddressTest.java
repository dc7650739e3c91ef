/*
 * Robolectric tests of the shipping address screens on the demo account: adding an address, making
 * it the default, choosing one on the order confirmation screen and deleting one. They also cover
 * the add form's field checks in order and list paging through network failures.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.miradex.medicine_mall.activity.AddressDialogActivity;
import com.miradex.medicine_mall.activity.AddressListActivity;
import com.miradex.medicine_mall.activity.OrderConfig2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addSetDefaultPickForTheOrderAndDelete() throws Exception {
        AppDriver app = new AppDriver().home().click("tab4").click("ll_shdz").click("btnConfig");
        app.type("et_sjr", "李四").type("et_sjh", "13900000009").type("et_address", "天河路8号");
        // Confirming the region picker without changes is expected to fill in 广东省 广州市 天河区.
        app.click("tv_ssq").click("tv_confirm");
        assertEquals("广东省 广州市 天河区", app.text("tv_ssq"));
        app.click("tv_bc");
        assertEquals("添加成功", app.toast());
        // The account starts with one address, so the new one is row 1.
        assertEquals(2, app.views("tv_name").size());
        assertEquals("李四 13900000009", ((TextView) app.views("tv_name").get(1)).getText().toString());

        app.click("iv_select", 1);
        assertEquals("李四", app.server().defaultConsignee("13800000001"));

        // Order confirmation shows the default; picking another row returns it there.
        app.back().click("tab1").click("ll_item").click("ll_ljgm");
        // ll_ljgm on a product leads to order confirmation, which shows the default consignee 李四.
        assertTrue(app.activity() instanceof OrderConfig2Activity);
        assertEquals("李四", app.text("tv_name"));
        // ll_dz opens the address list. Tapping a row, the parent of its name view, picks that
        // address and returns it to the order screen: here it is row 0, 张三.
        app.click("ll_dz");
        ((View) app.views("tv_name").get(0).getParent()).performClick();
        app.settle();
        assertTrue(app.activity() instanceof OrderConfig2Activity);
        assertEquals("张三", app.text("tv_name"));

        app.click("ll_dz").click("tv_del", 1);
        assertEquals("确定要删除该地址吗？", app.text("tv_msg"));
        app.click("tv_confirm");
        assertEquals("删除成功", app.toast());
        assertEquals(1, app.views("tv_name").size());
    }

    @Test
    public void addAddressRefusesEmptyFieldsAndAShortPhone() throws Exception {
        AppDriver app = new AppDriver().home().click("tab4").click("ll_shdz").click("btnConfig");
        app.click("tv_bc");
        assertEquals("请输入收件人", app.toast());
        app.type("et_sjr", "李四").click("tv_bc");
        assertEquals("请输入收货人手机号", app.toast());
        app.type("et_sjh", "1390000000").click("tv_bc");
        assertEquals("请输入正确的收货人手机号", app.toast());
        app.type("et_sjh", "13900000009").click("tv_bc");
        assertEquals("请选择省市区", app.toast());
        app.click("tv_ssq").click("tv_confirm").click("tv_bc");
        assertEquals("请输入详细地址", app.toast());
        assertTrue(app.activity() instanceof AddressDialogActivity);

        // Tapping root closes the dialog without saving, so the list still has one row.
        app.click("root");
        assertTrue(app.activity() instanceof AddressListActivity);
        assertEquals(1, app.views("tv_name").size());

        app.server().copies("addresses", 0, 60);
        app.back().click("ll_shdz");
        // Read with pages of 30: a failed load-more keeps the first 30, a load-more reaches 60, a
        // failed refresh keeps the 60 shown, and the last load-more brings the final row, 61.
        assertEquals(java.util.List.of(30, 60, 60, 61), app.rowsThroughFailures(app.view("smartRefreshLayout")));
    }
}
