/*
 * Pins the exact JSON that the pay beans build: one group's protocols, and the face check
 * parameters for the cash desk and for the member flow.
 */
package com.android.ttcjpaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.ttcjpaysdk.base.framework.event.CJPayConfirmAfterGetFaceDataEvent;
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean;
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.ProtocolGroupContents;

import org.junit.Test;

import testsupport.AppTest;

public class PayJsonTest extends AppTest {
    @Test
    public void protocolsOfAGroupComeAsJsonInListOrder() {
        ProtocolGroupContents contents = new ProtocolGroupContents();
        contents.protocol_list.add(new CJPayCardProtocolBean("a", "p1"));
        contents.protocol_list.add(new CJPayCardProtocolBean("b", "p2"));
        contents.protocol_list.add(new CJPayCardProtocolBean("a", "p3"));
        // Only the a entries remain, p1 before p3 as they were added. The string is the list's
        // toString, which joins each object's JSON with a comma and a space.
        assertEquals("[{\"group\":\"a\",\"name\":\"p1\"}, {\"group\":\"a\",\"name\":\"p3\"}]",
                contents.getProtocolJsonListByGroup("a").toString());
        assertTrue(contents.getProtocolJsonListByGroup("c").isEmpty());
    }

    @Test
    public void faceCheckParamsForTheCashDeskAndTheMember() {
        CJPayConfirmAfterGetFaceDataEvent event =
                new CJPayConfirmAfterGetFaceDataEvent("tk", "sdk", "app", "sc", 1000, "fs");
        // Android's JSONObject keeps insertion order, so these strings also fix the key order. The
        // 1000 appears in neither set.
        String common = "{\"face_app_id\":\"app\",\"face_veri_ticket\":\"tk\",\"face_sdk_data\":\"sdk\",";
        assertEquals(common + "\"face_scene\":\"sc\"}", event.getFaceCheckParamsForCashDesk().toString());
        assertEquals(common + "\"scene\":\"sc\",\"face_scene\":\"fs\"}", event.getFaceCheckParamsForMember().toString());
    }
}
