package com.common.sdk.ad;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.sigmob.SigmobATRewardedVideoAdapter;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.common.sdk.bean.CommonAdBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.ad.BaiduAdBean;
import com.common.sdk.bean.ad.BaiduFullscreenAdBean;
import com.common.sdk.bean.ad.CsjAppInfoBean;
import com.common.sdk.bean.ad.GdtAppInfoBean;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.ListUtil;
import com.common.sdk.util.LogUtils;
import com.google.gson.Gson;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Pulls advertiser details out of a loaded rewarded-video ad by reading private fields of the
 * network adapter and its nested objects by name. Results go into two places: the ctm fields of
 * the LogBean, and a CommonAdBean that is stored as JSON in the ad title. Every field name here is
 * matched exactly, so any change in the adapter or SDK class layout silently changes what gets
 * filled in.
 */
public class AdManager {



    /**
     * 设置广告主信息
     */
    public  void setAdvertiserInfo(ATAdInfo info, LogBean bean) {
        // Any exception that escapes the inner catches ends the whole method here. The ad title is
        // then never written, but ctm fields already set on the bean keep their values. A null
        // info also ends here, at the first getClass call.
        try {
            Class<? extends ATAdInfo> aTAdInfoClass = info.getClass();
            Field[] declaredFields = aTAdInfoClass.getDeclaredFields();
            // Each case reads the network adapter from ATAdInfo's declared field "a" and casts it
            // to that network's adapter type. If the type does not match, a ClassCastException
            // goes to the outer catch, and nothing after that point is written.
            Field field = aTAdInfoClass.getDeclaredField("a");
            field.setAccessible(true);
            CommonAdBean commonAdBean = new CommonAdBean();
            Class<?> aClass = field.getClass();
            //获取该类声明的所有的成员变量
            Field[] declaredFields1 = aClass.getDeclaredFields();
            LogUtils.d("sss");
            // The firm id alone picks the extraction path. For an id with no case, no ctm field is
            // set, and the title still becomes the JSON of an empty CommonAdBean.
            switch (info.getNetworkFirmId()) {
                // Toutiao
                case 15: {
                    // Set only for this case, and before any reflection, so this value survives
                    // even when every later step fails.
                    bean.setCtm_field_8("7.0.1.2");
                    TTATRewardedVideoAdapter msp = (TTATRewardedVideoAdapter) field.get(info);
                    Class<?> aClass3 = msp.getClass();
                    Field a2 = null;
                    // getDeclaredField sees only fields declared on that exact class, never
                    // inherited ones. This is why some lookups below first climb a fixed number of
                    // getSuperclass steps. If a field is missing, the lookup only prints the error
                    // and the Field variable stays null.
                    try {
                        a2 = aClass3.getDeclaredField("i");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();

                    }
                    a2.setAccessible(true);

                    Object mCSPTemplateAdapterProxyValue = null;
                    try {
                        mCSPTemplateAdapterProxyValue = a2.get(msp);
                    } catch (Exception ignored) {

                    }
                    Object o1 = null;
                    try {
                        Class<?> aClass6 = mCSPTemplateAdapterProxyValue.getClass();
                        Field a7 = null;
                        try {
                            a7 = aClass6.getDeclaredField("a");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a7.setAccessible(true);
                        o1 = a7.get(mCSPTemplateAdapterProxyValue);
                    } catch (Exception ignored) {

                    }
                    Object o2 = null;
                    try {
                        if(o1!=null){
                            Class<?> aClass7 = o1.getClass();
                            Field a8 = null;
                            try {
                                a8 = aClass7.getDeclaredField("y");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a8.setAccessible(true);
                            o2 = a8.get(o1);
                        }
                    } catch (Exception ignored) {

                    }
                    // "y" gave nothing, so o2 is read from "c" instead. That value then decides
                    // between the "dk" chain and the "b" → "iz" → "at" chain.
                    if(o2==null){
                        // fall back to field "c" when "y" is not present
                        try {
                            if(o1!=null){
                                Class<?> aClass5 = o1.getClass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("c");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o2 = a4.get(o1);
                            }

                        } catch (Exception ignored) {

                        }
                        Object o4 = null;
                        try {
                            if(o2!=null){
                                Class<?> aClass4 = o2.getClass();
                                Field a5 = null;
                                try {
                                    a5 = aClass4.getDeclaredField("dk");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a5.setAccessible(true);
                                o4 = a5.get(o2);
                            }

                        } catch (Exception ignored) {

                        }
                        // With no "dk" value, app info must come from the JSON text at the end of
                        // "b" → "iz" → "at". Only the object's toString is parsed, so the JSON
                        // string has to be that whole text.
                        if(o4==null){
                            Object o5 = null;
                            try {
                                if(o2!=null){
                                    Class<?> aClass4 = o2.getClass();
                                    Field a4 = null;
                                    try {
                                        a4 = aClass4.getDeclaredField("b");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a4.setAccessible(true);
                                    o5 = a4.get(o2);
                                }
                            } catch (Exception ignored) {
                            }
                            Object o6 = null;
                            try {
                                if(o5!=null){
                                    Class<?> aClass2 = o5.getClass();
                                    Field a3 = null;
                                    try {
                                        a3 = aClass2.getDeclaredField("iz");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a3.setAccessible(true);
                                    o6 = a3.get(o5);
                                }
                            } catch (Exception ignored) {

                            }
                            Object o7 = null;
                            try {
                                if(o6!=null){
                                    Class<?> aClass1 = o6.getClass();
                                    Field a2c = null;
                                    try {
                                        a2c = aClass1.getDeclaredField("at");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2c.setAccessible(true);
                                    o7 = a2c.get(o6);
                                }

                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            CsjAppInfoBean csjAppInfoBean = gson.fromJson(o7.toString(), CsjAppInfoBean.class);
                            // Gson returns null for empty input, so when the text is empty the
                            // bean fields are left untouched.
                            if(csjAppInfoBean!=null){
                                commonAdBean.setTxt(csjAppInfoBean.getApp_name());
                                bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                            }
                        }else{
                            Object o3s = null;
                            try {
                                Class<?> aClass5 = o4.getClass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("dk");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o3s = a4.get(o4);

                            } catch (Exception ignored) {

                            }
                            Object o5 = null;
                            try {
                                if(o3s!=null){
                                    Class<?> aClass5 = o3s.getClass();
                                    Field a4 = null;
                                    try {
                                        a4 = aClass5.getDeclaredField("h");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a4.setAccessible(true);
                                    o5 = a4.get(o3s);
                                }
                            } catch (Exception ignored) {
                            }
                            Object o6 = null;
                            try {
                                if(o5!=null){
                                    Class<?> aClass5 = o5.getClass();
                                    Field a4 = null;
                                    try {
                                        a4 = aClass5.getDeclaredField("hc");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a4.setAccessible(true);
                                    o6 = a4.get(o5);
                                }

                            } catch (Exception ignored) {

                            }
                            // ctm_field_6 is replaced only by a non-empty "hc" value, so an
                            // earlier value is kept otherwise. This branch sets no category in
                            // ctm_field_9.
                            if(o6!=null && !TextUtils.isEmpty(o6.toString())){
                                bean.setCtm_field_6(o6.toString());
                            }

                        }
                    }
                    // The proxy path runs whenever the direct chain gave no usable o2. A Boolean
                    // counts as unusable because it cannot hold the nested fields read later. This
                    // check runs after the block above, so ctm fields written there can be
                    // overwritten below.
                    if(mCSPTemplateAdapterProxyValue==null || o1==null || o2==null || o2 instanceof Boolean){
                        // read the ad data through the base adapter proxy
                        Class<?> superclass = aClass3.getSuperclass().getSuperclass().getSuperclass();
                        try {
                            a2 = superclass.getDeclaredField("mBaseAdAdapterProxy");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a2.setAccessible(true);
                        try {
                            mCSPTemplateAdapterProxyValue = a2.get(msp);
                        } catch (Exception ignored) {

                        }
                        try {
                            Class<?> aClass1 = mCSPTemplateAdapterProxyValue.getClass();
                            Field a2c = null;
                            try {
                                a2c = aClass1.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2c.setAccessible(true);
                            o1 = a2c.get(mCSPTemplateAdapterProxyValue);
                        } catch (Exception ignored) {

                        }
                        try {
                            Class<?> aClass1 = o1.getClass();
                            Field a2i = null;
                            try {
                                a2i = aClass1.getDeclaredField("i");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2i.setAccessible(true);
                            o2 = a2i.get(o1);
                        } catch (Exception ignored) {

                        }
                        Object o2a = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2a = null;
                            try {
                                a2a = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2a.setAccessible(true);
                            o2a = a2a.get(o2);
                        } catch (Exception ignored) {

                        }
                        Object o2v = null;
                        try {
                            if(o2a!=null){
                                Class<?> aClass1 = o2a.getClass();
                                Field a2v = null;
                                try {
                                    a2v = aClass1.getDeclaredField("v");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2v.setAccessible(true);
                                o2v = a2v.get(o2a);
                            }

                        } catch (Exception ignored) {

                        }
                        // "ty" is read only when "v" is null, and it takes the place of "v" for
                        // every later lookup.
                        if(o2v==null && o2a!=null){
                            Object o2ty = null;
                            try {
                                Class<?> aClass1 = o2a.getClass();
                                Field a2ty = null;
                                try {
                                    a2ty = aClass1.getDeclaredField("ty");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2ty.setAccessible(true);
                                o2ty = a2ty.get(o2a);

                            } catch (Exception ignored) {

                            }
                            o2v = o2ty;
                        }
                        Object o2et = null;
                        try {
                            if(o2v!=null){
                                Class<?> aClass1 = o2v.getClass();
                                Field a2et = null;
                                try {
                                    a2et = aClass1.getDeclaredField("et");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2et.setAccessible(true);
                                o2et = a2et.get(o2v);
                            }

                        } catch (Exception ignored) {

                        }

                        // "ks" replaces "et" only when "et" is null or its text is empty.
                        // Whichever is kept is parsed as app-info JSON.
                        if(o2et==null || TextUtils.isEmpty(o2et.toString())){
                            try {
                                if(o2v!=null){
                                    Class<?> aClass1 = o2v.getClass();
                                    Field a2ks = null;
                                    try {
                                        a2ks = aClass1.getDeclaredField("ks");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2ks.setAccessible(true);
                                    o2et = a2ks.get(o2v);
                                }

                            } catch (Exception ignored) {

                            }
                        }
                        Gson gson = JsonUtil.createGson();
                        CsjAppInfoBean csjAppInfoBean = gson.fromJson(o2et.toString(), CsjAppInfoBean.class);

                        // A non-empty app name means an app-download ad, with developer and
                        // package recorded. Otherwise the raw "et" text becomes the title and the
                        // category becomes quick app / form / e-commerce.
                        if(!TextUtils.isEmpty(csjAppInfoBean.getApp_name())){
                            Object o2k = null;
                            try {
                                if(o2v!=null){
                                    Class<?> aClass1 = o2v.getClass();
                                    Field a2k = null;
                                    try {
                                        a2k = aClass1.getDeclaredField("k");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2k.setAccessible(true);
                                    o2k = a2k.get(o2v);
                                }

                            } catch (Exception ignored) {

                            }
                            Object o2nk = null;
                            try {
                                if(o2v!=null){
                                    Class<?> aClass1 = o2v.getClass();
                                    Field a2c = null;
                                    try {
                                        a2c = aClass1.getDeclaredField("nk");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    a2c.setAccessible(true);
                                    o2nk = a2c.get(o2v);
                                }
                            } catch (Exception ignored) {

                            }


                            commonAdBean.setTxt(csjAppInfoBean.getApp_name());
                            // A missing "k" or "nk" becomes an empty string, not null, in the
                            // serialized title.
                            commonAdBean.setButton_txt(o2k==null?"":o2k.toString());
                            commonAdBean.setDesc(o2nk==null?"":o2nk.toString());
                            bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                            bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                            bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                            bean.setCtm_field_9("app下载类");
                        }else{
                            commonAdBean.setTxt(o2et.toString());
                            bean.setCtm_field_9("快应用、表单类、电商类");
                        }
                    }else{
                        // Direct path: "bm" holds the button text, "z" the description and "nx" a
                        // name. All three are read from o2.
                        Object o2bm = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2bm = null;
                            try {
                                a2bm = aClass1.getDeclaredField("bm");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2bm.setAccessible(true);
                            o2bm = a2bm.get(o2);

                        } catch (Exception ignored) {

                        }
                        Object o2z = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2z = null;
                            try {
                                a2z = aClass1.getDeclaredField("z");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2z.setAccessible(true);
                            o2z = a2z.get(o2);
                        } catch (Exception ignored) {

                        }
                        commonAdBean.setDesc(o2z.toString());

                        Object o2nxs = null;
                        try {
                            Class<?> aClass1 = o2.getClass();
                            Field a2nxs = null;
                            try {
                                a2nxs = aClass1.getDeclaredField("nx");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2nxs.setAccessible(true);
                            o2nxs = a2nxs.get(o2);
                        } catch (Exception ignored) {

                        }
                        commonAdBean.setButton_txt(o2bm.toString());
                        // Button text containing "微信" marks a mini-program ad. In that case the
                        // "nx" value is both the name and the title, and no package or developer
                        // is set.
                        if(o2bm.toString().contains("微信")){
                            bean.setCtm_field_9("微信小程序");
                            bean.setCtm_field_6(o2nxs.toString());
                            commonAdBean.setTxt(o2nxs.toString());
                        }else{
                            Object o2pq = null;
                            try {
                                Class<?> aClass1 = o2.getClass();
                                Field a2pq = null;
                                try {
                                    a2pq = aClass1.getDeclaredField("pq");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2pq.setAccessible(true);
                                o2pq = a2pq.get(o2);
                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            CsjAppInfoBean csjAppInfoBean1 = gson.fromJson(o2pq.toString(), CsjAppInfoBean.class);
                            // An empty app name in the "pq" JSON falls back to the "nx" value as
                            // the title, with the quick app / form / e-commerce category. A
                            // non-empty name records developer, name and package as an app
                            // download.
                            if(TextUtils.isEmpty(csjAppInfoBean1.getApp_name())){
                                commonAdBean.setTxt(o2nxs.toString());
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }else{
                                commonAdBean.setTxt(csjAppInfoBean1.getApp_name());
                                bean.setCtm_field_5(csjAppInfoBean1.getDeveloper_name());
                                bean.setCtm_field_6(csjAppInfoBean1.getApp_name());
                                bean.setCtm_field_7(csjAppInfoBean1.getPackage_name());
                                bean.setCtm_field_9("app下载类");
                            }
                        }

                    }
                    LogUtils.d("success");
                    break;
                }
                // GDT
                case 8: {
                    GDTATRewardedVideoAdapter gdtAdapter = (GDTATRewardedVideoAdapter) field.get(info);
                    Class<?> gDTATRewardedVideoAdapter = gdtAdapter.getClass();
                    Field a1 = null;
                    try {
                        a1 = gDTATRewardedVideoAdapter.getDeclaredField("a");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    a1.setAccessible(true);
                    Object gdtValue = null;
                    try {
                        gdtValue = a1.get(gdtAdapter);
                    } catch (Exception ignored) {

                    }
                    // A null "a" on the adapter means the ad is reached through the base proxy
                    // instead. The two branches walk different chains but end on the same "d0" /
                    // "L" pair.
                    if(gdtValue==null){

                        Class<?> superclass = gdtAdapter.getClass().getSuperclass().getSuperclass().getSuperclass();
                        try {
                            a1 = superclass.getDeclaredField("mBaseAdAdapterProxy");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a1.setAccessible(true);
                        try {
                            gdtValue = a1.get(gdtAdapter);
                        } catch (Exception ignored) {

                        }

                        Object o = null;
                        try {
                            Class<?> aClass5 = gdtValue.getClass();
                            Field a4 = null;

                            try {
                                a4 = aClass5.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o = a4.get(gdtValue);

                        } catch (Exception ignored) {

                        }
                        Object o1 = null;
                        try {
                            Class<?> aClass5 = o.getClass();
                            Field a4 = null;
                            try {
                                a4 = aClass5.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o1 = a4.get(o);
                        } catch (Exception ignored) {

                        }
                        Object o2 = null;
                        try {
                            // Field "a" is declared two classes above o1's runtime class.
                            Class<?> aClass1 = o1.getClass().getSuperclass().getSuperclass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o2 = a2.get(o1);
                        } catch (Exception ignored) {

                        }
                        Object o3 = null;
                        try {
                            Class<?> aClass2 = o2.getClass();
                            Field a3 = null;
                            try {
                                a3 = aClass2.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a3.setAccessible(true);
                            o3 = a3.get(o2);
                        } catch (Exception ignored) {

                        }
                        Object o4 = null;
                        try {
                            Class<?> aClass3 = o3.getClass();
                            Field a4 = null;
                            try {
                                a4 = aClass3.getDeclaredField("b");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o4 = a4.get(o3);
                        } catch (Exception ignored) {

                        }
                        Object o5 = null;
                        try {
                            Class<? extends Object> aClass6 = o4.getClass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("B");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            o5 = a7.get(o4);
                        } catch (Exception ignored) {

                        }
                        Object o6 = null;
                        try {
                            // "d0" and "L" are declared on the direct superclass of o5, not on
                            // o5's own class.
                            Class<?> aClass6 = o5.getClass().getSuperclass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("d0");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            o6 = a7.get(o5);
                            System.out.println(o6);
                        } catch (Exception ignored) {

                        }
                        GdtAppInfoBean gdtAppInfoBean = null;
                        try {
                            Class<?> aClass6 = o5.getClass().getSuperclass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("L");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            Object o7 = a7.get(o5);
                            Gson gson = JsonUtil.createGson();
                            gdtAppInfoBean = gson.fromJson(o7.toString(), GdtAppInfoBean.class);
                            LogUtils.d("success");
                        } catch (Exception ignored) {
                        }
                        if(gdtAppInfoBean!=null){
                            commonAdBean.setTxt(gdtAppInfoBean.getTxt());
                            commonAdBean.setDesc(gdtAppInfoBean.getDesc());
                            commonAdBean.setButton_txt(gdtAppInfoBean.getCompliance_button_txt());
                            commonAdBean.setAppcategoryname(gdtAppInfoBean.getAppcategoryname());
                            commonAdBean.setUser_city(gdtAppInfoBean.getUser_city());
                            commonAdBean.setVideo_duration(gdtAppInfoBean.getVideo_duration());

                        }
                        // The "d0" text decides the category. The "微信" check comes first, so text
                        // containing both "微信" and "下载" counts as a mini program.
                        if(o6.toString().contains("微信")){
                            if(gdtAppInfoBean!=null){
                                // In the mini-program branch, both the name and the category are
                                // written only when the JSON parsed. In the other branch, the
                                // category is written even when parsing failed.
                                bean.setCtm_field_6(gdtAppInfoBean.getExt().getAppname());
                                bean.setCtm_field_9("微信小程序");
                            }
                            LogUtils.d("sss");
                        }else{
                            if(gdtAppInfoBean!=null){
                                // Author name, app name and package come from nested ext objects.
                                // Each level must be present in the parsed JSON.
                                bean.setCtm_field_5(gdtAppInfoBean.getExt().getApp_channel_info().getAuthor_name());
                                bean.setCtm_field_6(gdtAppInfoBean.getExt().getApp_channel_info().getApp_name());
                                bean.setCtm_field_7(gdtAppInfoBean.getExt().getPackagename());
                            }

                             if(o6.toString().contains("下载")){
                                bean.setCtm_field_9("app下载类");
                            }else{
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }

                        }
                    }else{

                        Object o = null;
                        try {
                            Class<?> aClass5 = gdtValue.getClass().getSuperclass().getSuperclass();
                            Field a4 = null;
                            try {
                                a4 = aClass5.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o = a4.get(gdtValue);
                            System.out.println(o);
                        } catch (Exception ignored) {

                        }
                        Object o1 = null;
                        try {
                            Class<?> aClass1 = o.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o1 = a2.get(o);
                            System.out.println(o1);
                        } catch (Exception ignored) {

                        }
                        Object o2 = null;
                        try {
                            Class<?> aClass1 = o1.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("o");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o2 = a2.get(o1);
                            System.out.println(o2);
                        } catch (Exception ignored) {

                        }
                        // "m" is tried when "o" is null or a Boolean. Either way, the value is
                        // then used as the holder of "d0" and the app-info JSON.
                        if(o2==null||o2 instanceof Boolean){

                            try {
                                Class<?> aClass1 = o1.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("m");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o2 = a2.get(o1);
                            } catch (Exception ignored) {

                            }
                        }

                        Object o3 = null;
                        try {
                            Class<?> aClass2 = o2.getClass();
                            Field a3 = null;
                            try {
                                a3 = aClass2.getSuperclass().getDeclaredField("d0");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a3.setAccessible(true);
                            o3 = a3.get(o2);
                        } catch (Exception ignored) {

                        }
                        // The app-info JSON is tried from "L", then "N", then "M", all declared on
                        // the superclass of o2. The first one that parses to a non-null bean wins.
                        // A throw or an empty text moves on to the next one.
                        GdtAppInfoBean gdtAppInfoBean2 = null;
                        try {
                            Class<?> aClass6 = o2.getClass().getSuperclass();
                            Field a8 = null;
                            try {
                                a8 = aClass6.getDeclaredField("L");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a8.setAccessible(true);
                            Object o8l = a8.get(o2);
                            Gson gson = JsonUtil.createGson();
                            gdtAppInfoBean2 = gson.fromJson(o8l.toString(), GdtAppInfoBean.class);
                            LogUtils.d("success");
                        } catch (Exception ignored) {
                        }
                        if(gdtAppInfoBean2==null){
                            try {
                                Class<?> aClass6 = o2.getClass().getSuperclass();
                                Field a8 = null;
                                try {
                                    a8 = aClass6.getDeclaredField("N");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a8.setAccessible(true);
                                Object o8n = a8.get(o2);
                                Gson gson = JsonUtil.createGson();
                                gdtAppInfoBean2 = gson.fromJson(o8n.toString(), GdtAppInfoBean.class);
                                LogUtils.d("success");
                            } catch (Exception ignored) {

                            }
                        }
                        if(gdtAppInfoBean2==null){
                            try {
                                Class<?> aClass6 = o2.getClass().getSuperclass();
                                Field a8 = null;
                                try {
                                    a8 = aClass6.getDeclaredField("M");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a8.setAccessible(true);
                                Object o8m = a8.get(o2);
                                Gson gson = JsonUtil.createGson();
                                gdtAppInfoBean2 = gson.fromJson(o8m.toString(), GdtAppInfoBean.class);
                                LogUtils.d("success");
                            } catch (Exception ignored) {

                            }
                        }
                        if(gdtAppInfoBean2!=null){
                            commonAdBean.setTxt(gdtAppInfoBean2.getTxt());
                            commonAdBean.setDesc(gdtAppInfoBean2.getDesc());
                            commonAdBean.setButton_txt(gdtAppInfoBean2.getCompliance_button_txt());
                            commonAdBean.setAppcategoryname(gdtAppInfoBean2.getAppcategoryname());
                            commonAdBean.setUser_city(gdtAppInfoBean2.getUser_city());
                            commonAdBean.setVideo_duration(gdtAppInfoBean2.getVideo_duration());

                        }
                        // Same rule as the proxy branch: "微信" in "d0" means mini program, "下载"
                        // means app download, and anything else means quick app / form /
                        // e-commerce.
                        if(o3.toString().contains("微信")){
                            if(gdtAppInfoBean2!=null){
                                bean.setCtm_field_6(gdtAppInfoBean2.getExt().getAppname());
                                bean.setCtm_field_9("微信小程序");
                            }
                            LogUtils.d("sss");
                        }else{
                            if(gdtAppInfoBean2!=null){
                                bean.setCtm_field_5(gdtAppInfoBean2.getExt().getApp_channel_info().getAuthor_name());
                                bean.setCtm_field_6(gdtAppInfoBean2.getExt().getApp_channel_info().getApp_name());
                                bean.setCtm_field_7(gdtAppInfoBean2.getExt().getPackagename());
                            }
                            if(o3.toString().contains("下载")){
                                bean.setCtm_field_9("app下载类");
                            }else {
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }

                        }

                    }
                    break;
                }
                // Baidu
                case 22: {
                    // Baidu data comes either as a fullscreen wrapper holding a list of ads, or as
                    // a single ad JSON. Both end in baiduAdBean.
                    BaiduFullscreenAdBean baiduFullscreenAdBean = null;
                    BaiduAdBean baiduAdBean = null;
                    BaiduATRewardedVideoAdapter bdp = (BaiduATRewardedVideoAdapter) field.get(info);
                    Class<?> mBdpClass = bdp.getClass();
                    Field a3 = null;
                    try {
                        a3 = mBdpClass.getDeclaredField("a");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    a3.setAccessible(true);
                    Object msValue = null;
                    try {
                        msValue = a3.get(bdp);
                    } catch (Exception ignored) {

                    }
                    // A null "a" on the adapter sends the lookup through the base proxy and its
                    // "c" holder.
                    if(msValue==null){
                        // read the ad data through the base adapter proxy
                        Object proxyValue = null;
                        try {
                            Class<?> superclass = mBdpClass.getSuperclass().getSuperclass().getSuperclass();
                            Field proxyField = null;
                            try {
                                proxyField = superclass.getDeclaredField("mBaseAdAdapterProxy");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            proxyField.setAccessible(true);
                            proxyValue = proxyField.get(bdp);
                        } catch (Exception ignored) {

                        }
                        Object proxyC = null;
                        try {
                            Class<?> aClass1 = proxyValue.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            proxyC = a2.get(proxyValue);
                        } catch (Exception ignored) {

                        }
                        Object adValue = null;
                        try {
                            Class<?> aClass1 = proxyC.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("a");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            adValue = a2.get(proxyC);
                        } catch (Exception ignored) {

                        }
                        // A null "a" on the proxy holder means the interstitial-style chain
                        // through "b". Otherwise the single-ad chain through "mAdProd" is used.
                        if(adValue==null){
                            try {
                                Class<?> aClass1 = proxyC.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("b");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                adValue = a2.get(proxyC);
                            } catch (Exception ignored) {

                            }
                            Object o = null;
                            try {
                                Class<?> aClass2 = adValue.getClass();
                                Field a5 = null;
                                try {
                                    a5 = aClass2.getDeclaredField("mNativeInterstitialAdProd");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a5.setAccessible(true);
                                o = a5.get(adValue);
                            } catch (Exception ignored) {

                            }
                            Object o1 = null;
                            try {
                                // Field "m" is declared on the superclass of the interstitial
                                // object.
                                Class<?> aClass5 = o.getClass().getSuperclass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("m");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o1 = a4.get(o);
                            } catch (Exception ignored) {

                            }
                            Object o2 = null;
                            try {
                                Class<?> aClass1 = o1.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("adProdTemplate");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o2 = a2.get(o1);
                            } catch (Exception ignored) {

                            }
                            Object o3 = null;
                            try {
                                Class<?> aClass1 = o2.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("f");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o3 = a2.get(o2);
                            } catch (Exception ignored) {

                            }
                            Object o4 = null;
                            try {
                                Class<?> aClass1 = o3.getClass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("o");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o4 = a2.get(o3);
                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            baiduFullscreenAdBean = gson.fromJson(o4.toString(), BaiduFullscreenAdBean.class);
                            // Only the first ad in the list is used. An empty list leaves
                            // baiduAdBean null, so no ctm field or title text is set for this ad.
                            if(baiduFullscreenAdBean!=null && !ListUtil.isEmpty(baiduFullscreenAdBean.getAd())){
                                baiduAdBean = baiduFullscreenAdBean.getAd().get(0);
                            }
                            LogUtils.d("success");
                        }else{
                            Object o1 = null;
                            try {
                                Class<?> aClass5 = adValue.getClass();
                                Field a4 = null;
                                try {
                                    a4 = aClass5.getDeclaredField("mAdProd");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a4.setAccessible(true);
                                o1 = a4.get(adValue);
                            } catch (Exception ignored) {

                            }
                            Object o2 = null;
                            try {
                                // In this branch "B" is read from the superclass of the mAdProd
                                // value. In the direct branch below, it is read from the value's
                                // own class.
                                Class<?> aClass1 = o1.getClass().getSuperclass();
                                Field a2 = null;
                                try {
                                    a2 = aClass1.getDeclaredField("B");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a2.setAccessible(true);
                                o2 = a2.get(o1);
                            } catch (Exception ignored) {

                            }
                            Object o3 = null;
                            try {
                                Class<?> aClass6 = o2.getClass();
                                Field a7 = null;
                                try {
                                    a7 = aClass6.getDeclaredField("ai");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                a7.setAccessible(true);
                                o3 = a7.get(o2);
                            } catch (Exception ignored) {

                            }
                            Gson gson = JsonUtil.createGson();
                            baiduAdBean = gson.fromJson(o3.toString(), BaiduAdBean.class);
                        }
                    }else{
                        Object o1 = null;
                        try {
                            Class<?> aClass5 = msValue.getClass();
                            Field a4 = null;
                            try {
                                a4 = aClass5.getDeclaredField("mAdProd");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a4.setAccessible(true);
                            o1 = a4.get(msValue);
                        } catch (Exception ignored) {

                        }
                        Object o2 = null;
                        try {
                            // Here "B" is read from o1's own class, unlike the proxy branch above.
                            Class<?> aClass1 = o1.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("B");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            o2 = a2.get(o1);
                        } catch (Exception ignored) {

                        }

                        Object o3 = null;
                        try {
                            Class<?> aClass6 = o2.getClass();
                            Field a7 = null;
                            try {
                                a7 = aClass6.getDeclaredField("ai");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a7.setAccessible(true);
                            o3 = a7.get(o2);
                        } catch (Exception ignored) {

                        }
                        Gson gson = JsonUtil.createGson();
                        baiduAdBean = gson.fromJson(o3.toString(), BaiduAdBean.class);
                    }
                    // Every parsed Baidu ad is recorded as an app download, with no check of the
                    // package name.
                    if(baiduAdBean!=null){
                        bean.setCtm_field_5(baiduAdBean.getPublisher());
                        bean.setCtm_field_6(baiduAdBean.getAppname());
                        bean.setCtm_field_7(baiduAdBean.getPk());
                        bean.setCtm_field_9("app下载类");
                        commonAdBean.setTxt(baiduAdBean.getAppname());
                        commonAdBean.setDesc(baiduAdBean.getDesc());
                    }
                    LogUtils.d("success");
                    break;
                }

                // Kuaishou
                case 28: {
                    KSATRewardedVideoAdapter kp = (KSATRewardedVideoAdapter) field.get(info);

                    Class<?> ksClass = kp.getClass();
                    Field gField = null;
                    try {
                        gField = ksClass.getDeclaredField("g");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    gField.setAccessible(true);
                    Object ksC = null;
                    try {
                        ksC = gField.get(kp);
                    } catch (Exception ignored) {
                    }
                    // A null "g" sends the lookup through the base proxy, then "c", "g" and
                    // "mAdTemplate".
                    if(ksC == null){
                        Class<?> superclass = kp.getClass().getSuperclass().getSuperclass().getSuperclass();
                        try {
                            gField = superclass.getDeclaredField("mBaseAdAdapterProxy");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        gField.setAccessible(true);
                        Object kpValue = null;
                        try {
                            kpValue = gField.get(kp);
                        } catch (Exception ignored) {

                        }
                        Object component1 = null;
                        try {
                            Class<?> kpValueClass = kpValue.getClass();
                            Field psc = null;
                            try {
                                psc = kpValueClass.getDeclaredField("c");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            psc.setAccessible(true);
                            component1 = psc.get(kpValue);

                        } catch (Exception ignored) {

                        }
                        Object component2 = null;
                        try {
                            Class<?> aClass1 = component1.getClass();
                            Field g = null;
                            try {
                                g = aClass1.getDeclaredField("g");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            g.setAccessible(true);
                            component2 = g.get(component1);
                        } catch (Exception ignored) {

                        }
                        Object mAdTemplate = null;
                        try {
                            // "mAdTemplate" is declared on the direct superclass of the component.
                            Class<?> aClass1 = component2.getClass().getSuperclass();
                            Field templateField = null;
                            try {
                                templateField = aClass1.getDeclaredField("mAdTemplate");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            templateField.setAccessible(true);
                            mAdTemplate = templateField.get(component2);
                        } catch (Exception e) {
                            LogUtils.d("error");
                        }

                        ArrayList<Object> adInfoList = null;
                        try {
                            Class<?> templateClass = mAdTemplate.getClass();
                            Field adInfoListf = null;
                            try {
                                adInfoListf = templateClass.getDeclaredField("adInfoList");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            adInfoListf.setAccessible(true);
                            adInfoList = (ArrayList<Object>) adInfoListf.get(mAdTemplate);
                        } catch (Exception ignored) {

                        }
                        Object ca = null;
                        try {
                            // Only the first entry of adInfoList is read.
                            Class<?> adInfoClass = adInfoList.get(0).getClass();
                            Field ca7 = null;
                            try {
                                ca7 = adInfoClass.getDeclaredField("adBaseInfo");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }

                            ca7.setAccessible(true);
                            ca = ca7.get(adInfoList.get(0));
                        } catch (Exception e) {
                            LogUtils.d("sss");
                        }

                        Object appName = null;
                        Object appPackageName = null;
                        Object corporationName = null;
                        Object adActionDescription = null;
                        Object adDescription = null;
                        try {
                            Field appPackageNameFiled = null;
                            Field corporationNameFiled = null;
                            Field adActionDescriptionFiled = null;
                            Field adDescriptionFiled = null;
                            Field appNameFiled = null;
                            Class<?> caClass = ca.getClass();
                            // All five names are looked up in one try. The first missing name
                            // skips the lookups after it, and their Field variables stay null.
                            try {
                                appNameFiled = caClass.getDeclaredField("appName");
                                appPackageNameFiled = caClass.getDeclaredField("appPackageName");
                                corporationNameFiled = caClass.getDeclaredField("corporationName");
                                adDescriptionFiled = caClass.getDeclaredField("adDescription");
                                adActionDescriptionFiled= caClass.getDeclaredField("adActionDescription");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            appNameFiled.setAccessible(true);
                            appPackageNameFiled.setAccessible(true);
                            corporationNameFiled.setAccessible(true);
                            adDescriptionFiled.setAccessible(true);
                            adActionDescriptionFiled.setAccessible(true);
                            appName = appNameFiled.get(ca);
                            appPackageName = appPackageNameFiled.get(ca);
                            corporationName = corporationNameFiled.get(ca);
                            adDescription = adDescriptionFiled.get(ca);
                            adActionDescription = adActionDescriptionFiled.get(ca);
                        } catch (Exception ignored) {

                        }
                        // An empty package name means quick app / form / e-commerce, and only the
                        // app name is recorded. Otherwise company, name and package are recorded
                        // as an app download.
                        if(TextUtils.isEmpty(appPackageName.toString())){
                            bean.setCtm_field_6(appName.toString());
                            bean.setCtm_field_9("快应用、表单类、电商类");
                        }else{
                            bean.setCtm_field_5(corporationName.toString());
                            bean.setCtm_field_6(appName.toString());
                            bean.setCtm_field_7(appPackageName.toString());
                            bean.setCtm_field_9("app下载类");
                        }
                        // On this path the title is the app name. On the direct path below, it is
                        // the product name.
                        commonAdBean.setTxt(appName.toString());
                        commonAdBean.setDesc(adDescription.toString());
                        commonAdBean.setButton_txt(adActionDescription.toString());
                        LogUtils.d("success");
                    }else{
                        // Direct path: the ad info is held in "mAdInfo" and its "adBaseInfo".
                        Object adInfo = null;
                        try {
                            Class<?> aClass2 = ksC.getClass();
                            Field a5 = null;
                            try {
                                a5 = aClass2.getDeclaredField("mAdInfo");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a5.setAccessible(true);
                            adInfo = a5.get(ksC);
                        } catch (Exception ignored) {

                        }
                        Object adBaseInfo = null;
                        try {
                            Class<?> aClass1 = adInfo.getClass();
                            Field a2 = null;
                            try {
                                a2 = aClass1.getDeclaredField("adBaseInfo");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            a2.setAccessible(true);
                            adBaseInfo = a2.get(adInfo);
                        } catch (Exception ignored) {

                        }
                        // With no adBaseInfo, nothing is written for this ad beyond the empty
                        // title.
                        if(adBaseInfo!=null){
                            Object appName = null;
                            Object appPackageName = null;
                            Object corporationName = null;
                            Object adDescription = null;
                            Object adActionDescription = null;
                            Object productName = null;
                            try {
                                Field appNameFiled = null;
                                Field appPackageNameFiled = null;
                                Field corporationNameFiled = null;
                                Field adDescriptionFiled = null;
                                Field adActionDescriptionFiled = null;
                                Field productNameFiled = null;
                                Class<?> baseInfoClass = adBaseInfo.getClass();
                                try {
                                    appNameFiled = baseInfoClass.getDeclaredField("appName");
                                    appPackageNameFiled = baseInfoClass.getDeclaredField("appPackageName");
                                    corporationNameFiled = baseInfoClass.getDeclaredField("corporationName");
                                    adDescriptionFiled = baseInfoClass.getDeclaredField("adDescription");
                                    adActionDescriptionFiled = baseInfoClass.getDeclaredField("adActionDescription");
                                    productNameFiled = baseInfoClass.getDeclaredField("productName");
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                appNameFiled.setAccessible(true);
                                appPackageNameFiled.setAccessible(true);
                                corporationNameFiled.setAccessible(true);
                                adDescriptionFiled.setAccessible(true);
                                adActionDescriptionFiled.setAccessible(true);
                                appName = appNameFiled.get(adBaseInfo);
                                appPackageName = appPackageNameFiled.get(adBaseInfo);
                                corporationName = corporationNameFiled.get(adBaseInfo);
                                adDescription = adDescriptionFiled.get(adBaseInfo);
                                adActionDescription = adActionDescriptionFiled.get(adBaseInfo);
                                productName = productNameFiled.get(adBaseInfo);
                            } catch (Exception ignored) {

                            }
                            // The ad counts as an app download if either the app name or the
                            // package is non-empty. Only when both are empty does the product name
                            // fill ctm_field_6.
                            if(TextUtils.isEmpty(appName.toString()) && TextUtils.isEmpty(appPackageName.toString())){
                                bean.setCtm_field_6(productName.toString());
                                bean.setCtm_field_9("快应用、表单类、电商类");
                            }else{
                                bean.setCtm_field_5(corporationName.toString());
                                bean.setCtm_field_6(appName.toString());
                                bean.setCtm_field_7(appPackageName.toString());
                                bean.setCtm_field_9("app下载类");
                            }
                            commonAdBean.setTxt(productName.toString());
                            commonAdBean.setDesc(adDescription.toString());
                            commonAdBean.setButton_txt(adActionDescription.toString());
                        }
                    }

                    break;
                }
                // Sigmob
                case 29: {
                    SigmobATRewardedVideoAdapter smp = (SigmobATRewardedVideoAdapter) field.get(info);

                    Class<?> smpClass = smp.getClass();
                    Field rewardAdField = null;
                    try {
                        rewardAdField = smpClass.getDeclaredField("e");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    rewardAdField.setAccessible(true);
                    Object eC = null;
                    try {
                        eC = rewardAdField.get(smp);
                    } catch (Exception ignored) {
                    }
                    // The value in "e" is used only if it is a WindRewardVideoAd. Otherwise "f" is
                    // read instead, and that value is not type-checked.
                    if(eC==null || !(eC instanceof WindRewardVideoAd)){
                        try {
                            rewardAdField = smpClass.getDeclaredField("f");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        rewardAdField.setAccessible(true);
                        try {
                            eC = rewardAdField.get(smp);
                        } catch (Exception ignored) {
                        }
                    }

                    Object ks = null;
                    try {
                        Class<?> aClass1 = eC.getClass();
                        Field q2d = null;
                        try {
                            // "j" and its fallback "b" are both declared on the direct superclass
                            // of the reward ad.
                            q2d = aClass1.getSuperclass().getDeclaredField("j");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        q2d.setAccessible(true);
                        ks = q2d.get(eC);
                    } catch (Exception e) {
                    }
                    // "b" is read only when "j" gave null.
                    if(ks==null){
                        Object ks2 = null;
                        try {
                            Class<?> eCClass = eC.getClass();
                            Field bField = null;
                            try {
                                bField = eCClass.getSuperclass().getDeclaredField("b");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            bField.setAccessible(true);
                            ks2 = bField.get(eC);
                        } catch (Exception ignored) {

                        }
                        ks = ks2;

                    }
                    Object ks4 = null;
                    try {
                        Class<?> aClass3 = ks.getClass();
                        Field a4 = null;
                        try {
                            a4 = aClass3.getDeclaredField("f");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a4.setAccessible(true);
                        ks4 = a4.get(ks);
                    } catch (Exception ignored) {

                    }
                    Ad ad = null;
                    try {
                        Class<?> aClass4 = ks4.getClass();
                        Field a5 = null;
                        try {
                            a5 = aClass4.getDeclaredField("ad");
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }
                        a5.setAccessible(true);
                        ad = (Ad) a5.get(ks4);
                    } catch (Exception ignored) {

                    }
                    // The product id is recorded whenever the ad was found, even when it has no
                    // materials.
                    if(ad!=null){
                        bean.setCtm_field_7(ad.product_id);
                    }
                    if(ad!=null && !ListUtil.isEmpty(ad.materials)){
                        // Only the first material's privacy template is read. A key missing from
                        // the map yields null for that ctm field or title field.
                        Map<String, String> privacy_template_info = ad.materials.get(0).ad_privacy.privacy_template_info;
                        bean.setCtm_field_5(privacy_template_info.get("app_company"));
                        bean.setCtm_field_6(privacy_template_info.get("app_name"));
                        commonAdBean.setTxt(privacy_template_info.get("app_name"));
                        commonAdBean.setDesc(privacy_template_info.get("app_func"));
                    }

                    LogUtils.d("success");

                    break;
                }
                // The adapter is not cast in this case. Its field "f" is declared on the adapter's
                // direct superclass.
                case 46: {
                    Object adapterValue = field.get(info);
                    if(adapterValue!=null){
                        Object fValue = null;
                        try {
                            Class<?> superclass2 = adapterValue.getClass().getSuperclass();

                            Field f = null;
                            try {
                                f = superclass2.getDeclaredField("f");
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                            f.setAccessible(true);
                            fValue = f.get(adapterValue);
                        } catch (Exception ignored) {

                        }
                        Object b = getObjectClass(fValue,"b");
                        Object mg = getObjectClass(b, "mg");
                        // Whether "mg" is present chooses between the "mg" → "m" → "n" → "ra" →
                        // "ev" chain and the "b" chain.
                        if(mg!=null){
                             Object m = getObjectClass(mg, "m");

                             if(m!=null){
                                 Object n = getObjectClass(m, "n");
                                 Object ra = getObjectClass(n, "ra");
                                 Object ev = getObjectClass(ra, "ev");

                                 Gson gson = JsonUtil.createGson();
                                 // Only developer, name and package are written in this case. The
                                 // category and the title fields stay unset.
                                 CsjAppInfoBean csjAppInfoBean = gson.fromJson(ev.toString(), CsjAppInfoBean.class);
                                 if(csjAppInfoBean!=null){
                                     bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                     bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                     bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                                 }
                             }
                        }else{
                             Object innerB = getObjectClass(b, "b");
                             Object k = getObjectClass(innerB, "k");
                             // When "k" is null, the "yo" → "g" → "iz" → "at" chain starts from
                             // the inner "b" instead of from "k".
                             if(k==null){
                                 Object yo = getObjectClass(innerB, "yo");
                                 Object g = getObjectClass(yo, "g");
                                 Object iz = getObjectClass(g, "iz");
                                 Object at = getObjectClass(iz, "at");
                                 Gson gson = JsonUtil.createGson();
                                 // The "at" text is parsed as app-info JSON. Gson returns null for
                                 // empty text, which leaves the ctm fields unset.
                                 CsjAppInfoBean csjAppInfoBean = gson.fromJson(at.toString(), CsjAppInfoBean.class);
                                 if(csjAppInfoBean!=null){
                                     bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                     bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                     bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                                 }
                             }else{
                                 Object yo = getObjectClass(k, "yo");
                                 Object g = getObjectClass(yo, "g");
                                 Object iz = getObjectClass(g, "iz");
                                 Object at = getObjectClass(iz, "at");
                                 Gson gson = JsonUtil.createGson();
                                 CsjAppInfoBean csjAppInfoBean = gson.fromJson(at.toString(), CsjAppInfoBean.class);
                                 if(csjAppInfoBean!=null){
                                     bean.setCtm_field_5(csjAppInfoBean.getDeveloper_name());
                                     bean.setCtm_field_6(csjAppInfoBean.getApp_name());
                                     bean.setCtm_field_7(csjAppInfoBean.getPackage_name());
                                 }
                             }

                        }

                    }
                    break;
                }
            }
            // This line is reached only if no step threw past its inner catch, including ids with
            // no matching case. Every path leaves some CommonAdBean fields unset, so the
            // serialized title can be partial.
            bean.setAd_title(JsonUtil.parseObjectToJson(commonAdBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
