/*
 * Builds multipart POST bodies for verification, profile edits, forum posts and drafts, service
 * publishing, reviews and reports, and hands each body to a new ApiTool2 whose postApi sends it
 * and reports back to the given BaseView. Each method is independent: it creates a fresh
 * RequestParams, adds text fields and File parts under the server's key names, and targets a URL
 * from this class or from MemberHttp, ForumPst, LookPst, InteractionPst or AccessPst. A list of
 * files is sent as indexed parts such as img[0] and img[1]. Apart from the static URL strings,
 * calls share no state.
 */
package com.alsavo.craftsman.http;

import android.util.Log;

import com.norvavan.theantsgo.base.BaseView;
import com.norvavan.theantsgo.httpTools.ApiTool2;
import com.lidroid.xutils.http.RequestParams;
import com.alsavo.craftsman.application.MyApplication;
import com.alsavo.craftsman.bean.PhotoTextBean;

import java.io.File;
import java.util.List;

/**
 * 认证请求.
 */

public class AuthPst {

    /**
     * Base for the four Auth URLs below; it must stay above them because static initialisers run
     * in textual order.
     */
    private static String AuthStr = MyApplication.BASE_URL + "/Auth";

    public static String authMemberStr = AuthStr + "/authMember";
    public static String lookAuthStr = AuthStr + "/lookAuth";
    public static String optionGuideStr = AuthStr + "/optionGuide";
    public static String lookOptionStr = AuthStr + "/lookOption";

    /**
     * Sends the verification form to authMemberStr. The counry parameter goes out under the
     * country key.
     */
    public void authMember(String token,String realname,String sex,String city,String counry,String desc,String tel,String idcard,File idcard_up,File idcard_down,File idcard_hand,String type,String tag,String language,
                           String serviceCity,String setMeal,String guideMoney,BaseView baseView){
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);

        requestParams.addBodyParameter("realname", realname);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("city", city);
        // 选择国家
        requestParams.addBodyParameter("country", counry);
        requestParams.addBodyParameter("desc", desc);
        requestParams.addBodyParameter("tel", tel);
        requestParams.addBodyParameter("idcard", idcard);



        // Each ID photo part is added only when a File is given, so the request can leave out
        // photos the user has not picked.
        if (idcard_up !=null && !idcard_up.equals("")){
            requestParams.addBodyParameter("idcard_up", idcard_up);
        }


        if (idcard_down !=null && !idcard_down.equals("")){
            requestParams.addBodyParameter("idcard_down", idcard_down);
        }


        if (idcard_hand !=null && !idcard_hand.equals("")){
            requestParams.addBodyParameter("idcard_hand", idcard_hand);
        }


        // 认证类型
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("tag", tag);

        // language, serviceCity and setMeal are dereferenced directly, so callers must pass ""
        // rather than null. An empty value leaves the field out, while g_guide_money below is
        // always sent.
        if (!language.equals("")){
            requestParams.addBodyParameter("g_language", language);
        }
        if (!serviceCity.equals("")){
            requestParams.addBodyParameter("g_service_city", serviceCity);
        }
        if (!setMeal.equals("")){
            requestParams.addBodyParameter("g_set_meal", setMeal);
        }
        requestParams.addBodyParameter("g_guide_money", guideMoney);
        apiTool.postApi(authMemberStr,requestParams,baseView);
    }

    /**
     * Posts the basic profile to MemberHttp.modBaseDataStr, not to an Auth URL. Every text field
     * is always sent, and head_pic only when a File is given.
     */
    public void modBaseData(String token,String nickname,String sex,String city,String desc,File head_pic,String type,String height,String weight,BaseView baseView){
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("nickname", nickname);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("desc", desc);
        requestParams.addBodyParameter("height", height);
        requestParams.addBodyParameter("weight", weight);
        if (head_pic !=null&&!head_pic.equals("")){
            requestParams.addBodyParameter("head_pic", head_pic);
        }
        requestParams.addBodyParameter("type", type);
        apiTool.postApi(MemberHttp.modBaseDataStr,requestParams,baseView);
    }

    //进行导游认证
    public void optionGuide(String token,String workTime,String guide_card,File guide_wnd,String car,String cartype,File car_wnd,BaseView baseView){
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        // g_work_time and g_guide_card are only considered when workTime is non-null, so a
        // guide_card sent with a null workTime is dropped. An empty workTime skips g_work_time but
        // still sends a non-null guide_card.
        if (workTime!=null){
            if (!workTime.equals("")){
                requestParams.addBodyParameter("g_work_time", workTime);
            }
            if (guide_card!=null){
                requestParams.addBodyParameter("g_guide_card", guide_card);
            }
        }

        if (guide_wnd!=null){
            requestParams.addBodyParameter("g_guide_img", guide_wnd);
        }

        // Car name and car type are skipped when null or empty; the two images are skipped only
        // when null.
        if (car!=null&&!car.equals("")){
            requestParams.addBodyParameter("g_car_name", car);
        }

        if (cartype!=null&&!cartype.equals("")){
            requestParams.addBodyParameter("g_car_type", cartype);
        }

        if (car_wnd!=null){
            requestParams.addBodyParameter("g_car_img", car_wnd);
        }
        apiTool.postApi(optionGuideStr,requestParams,baseView);

    }

    //发表文章、发表帖子
    public void submitCard(String token, String date_id , String type, String art_type, String art_content, List<File>imgs, String video, String gType, BaseView baseView){
        // date_id goes out as cate_id, type as member_type and art_type under the type key.
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("cate_id", date_id);
        requestParams.addBodyParameter("member_type", type);
        requestParams.addBodyParameter("type", art_type);
        requestParams.addBodyParameter("content", art_content);
        // A null or empty imgs adds no image parts; otherwise each file is sent as img[i], so two
        // files give img[0] and img[1].
        if (imgs!=null&&imgs.size()!=0){
            for(int i=0;i<imgs.size();i++){
                requestParams.addBodyParameter("img["+i+"]", imgs.get(i));
            }
        }

        // Here video is a String, sent as a plain text field and only when non-empty.
        if (video!=null&&!video.equals("")){
            requestParams.addBodyParameter("video", video);
        }
        //-1=选择日期为空  0=不能发表帖子   1=发表文章   2=发表帖子
        requestParams.addBodyParameter("type", art_type);
        //标题
        requestParams.addBodyParameter("title", gType);
        apiTool.postApi(ForumPst.submitCardStr,requestParams,baseView);

    }


    /**
     * Image-only counterpart of fabu: same keys and the same ForumPst.fabu URL, with no video
     * part. forumType goes out as title and forumId as type.
     */
    public void fabu1(String type_file, String id, String token, String forumType,String forumTypeId,String typeIds,String content, List<File>imgs,String forumId,BaseView baseView){
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", forumType);
        requestParams.addBodyParameter("forum_type_id", forumTypeId);
        requestParams.addBodyParameter("type", forumId);
        requestParams.addBodyParameter("content", content);
        requestParams.addBodyParameter("talk_ids", typeIds);// 选择的类型id
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("type_file", type_file);
        if (imgs!=null&&imgs.size()!=0){
            for(int i=0;i<imgs.size();i++){
                requestParams.addBodyParameter("img["+i+"]", imgs.get(i));
            }
        }
        apiTool.postApi(ForumPst.fabu,requestParams,baseView);

    }
    //发表
    public void fabu(String type_file, File video, String id, String token, String forumType,String forumTypeId,String typeIds,String content, List<File>imgs,String forumId,BaseView baseView){
        // Posts to the same ForumPst.fabu URL as fabu1 and can add a video File, whose part must
        // be named video. A null video is only logged, and the post goes without it.
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", forumType);
        requestParams.addBodyParameter("forum_type_id", forumTypeId);// 选择的论坛类别id
        requestParams.addBodyParameter("type", forumId);
        requestParams.addBodyParameter("content", content);// 文字内容
        requestParams.addBodyParameter("talk_ids", typeIds);// 选择的类型id
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("type_file", type_file);

        //上传的视频file的name必须是video
        if (video!=null){
            requestParams.addBodyParameter( "video",video);
        }else {
            Log.e("=========","没有找到file" );
        }

        if (imgs!=null&&imgs.size()!=0){
            for(int i=0;i<imgs.size();i++){
                requestParams.addBodyParameter("img["+i+"]", imgs.get(i));
            }
        }


        apiTool.postApi(ForumPst.fabu,requestParams,baseView);

    }
    //草稿
    public void caogao1(String type_file, String token, String forumType,String forumTypeId,String typeIds,String content, List<File>imgs,BaseView baseView){
        // Saves a draft to ForumPst.caogao. Unlike fabu1 it sends no id and no type field; images
        // still go out as indexed img parts.
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", forumType);
        requestParams.addBodyParameter("forum_type_id", forumTypeId);
        requestParams.addBodyParameter("content", content);
        requestParams.addBodyParameter("talk_ids", typeIds);
        requestParams.addBodyParameter("type_file", type_file);
        if (imgs!=null&&imgs.size()!=0){
            for(int i=0;i<imgs.size();i++){
                requestParams.addBodyParameter("img["+i+"]", imgs.get(i));
            }
        }
        apiTool.postApi(ForumPst.caogao,requestParams,baseView);

    }
    //草稿
    public void caogao(String type_file, File video, String token, String forumType,String forumTypeId,String typeIds,String content, List<File>imgs,BaseView baseView){
        // Same keys as caogao1 plus a video part, which is added whatever value video holds.
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", forumType);
        requestParams.addBodyParameter("forum_type_id", forumTypeId);
        requestParams.addBodyParameter("content", content);
        requestParams.addBodyParameter("talk_ids", typeIds);
        requestParams.addBodyParameter("video", video);
        requestParams.addBodyParameter("type_file", type_file);
        if (imgs!=null&&imgs.size()!=0){
            for(int i=0;i<imgs.size();i++){
                requestParams.addBodyParameter("img["+i+"]", imgs.get(i));
            }
        }
        apiTool.postApi(ForumPst.caogao,requestParams,baseView);

    }



    //发布服务
    public void publishService(String token, String orJname,String price, File head_img, String property,String address,String miaoshu,BaseView baseView){
        /**
         * tokenstring可用TOKEN
         * titlestring名称
         * pricestring所需费用
         * head_imgfile照片
         * typeint类型（1=服务2=网络护照3=租  4=卖）
         * order_idint票订单id
         * city_idint城市经纬度
         */
        RequestParams requestParams =new RequestParams();
        // Parameter names differ from the server keys: orJname goes out as title, property as
        // type, address as order_id and miaoshu as city_id.
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("title", orJname);
        requestParams.addBodyParameter("price", price);
        if (head_img!=null){
            requestParams.addBodyParameter("head_img", head_img);
        }

        requestParams.addBodyParameter("type", property);
        requestParams.addBodyParameter("order_id", address);
        requestParams.addBodyParameter("city_id", miaoshu);
        apiTool.postApi(LookPst.publishServiceStr,requestParams,baseView);

    }

    //导游编辑/添加机票

    public void editWay(String token,String id, String type, String trip_titles, String trip_price, String status_num, File trip_img,BaseView baseView){
        /*【param】
        tokenstring可用TOKEN
        way_idint
        typeint类型（1=服务2=网络护照3=租  4=卖）
        titlestring名称
        pricestring所需费用
        city_idint城市经纬度
        head_imgfile照片*/
        RequestParams requestParams =new RequestParams();
        // id goes out as way_id and status_num as city_id; trip_img becomes head_img only when
        // given. Posts to LookPst.editWay.
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("way_id", id);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("title", trip_titles);
        requestParams.addBodyParameter("price", trip_price);
        requestParams.addBodyParameter("city_id", status_num);

        if (trip_img!=null){
            requestParams.addBodyParameter("head_img", trip_img);
        }
        apiTool.postApi(LookPst.editWay,requestParams,baseView);
    }

    //详情图文信息
    public void imgText(String token,String id,String content,List<PhotoTextBean> zResults,BaseView baseView){
/*
        tokenstring可用TOKEN
                way_idint服务id
        textstring文字
                type_file1=图片  2=视频
        file_arrfile图片组*/

        RequestParams requestParams =new RequestParams();
        // Each PhotoTextBean's path is wrapped in a new File and sent as file_arr[i], so three
        // beans give file_arr[0] to file_arr[2].
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("way_id", id);
        requestParams.addBodyParameter("text", content);
        if (zResults!=null&&zResults.size()!=0){
            for (int i=0;i<zResults.size();i++){
                requestParams.addBodyParameter("file_arr["+i+"]", new File(zResults.get(i).getPath()));
            }
        }
        apiTool.postApi(LookPst.imgTextStr,requestParams,baseView);
    }

    //上传视频
    public void uploadVideo(File video,BaseView baseView){
        // Sends only the video part, with no token, to AccessPst.uploadVideo. A null video leaves
        // the body empty, but the request is still posted.
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        if (video!=null){
            requestParams.addBodyParameter( "video",video);
        }
        apiTool.postApi(AccessPst.uploadVideo,requestParams,baseView);
    }


    //发布互动(发表感想,发表评论)
    public void publish(String token,String id,String type,String mtype,String star,String content,List<File> zResultsss,String orderId,BaseView baseView){
         /*           member_typeint类型（1=服务2=服务护照3=租  4=卖）-1为发表感想
                        mIdint服务id/会员id
                typeint以_id类型（1=感想  2=评论）
        starint感想星星  1~5
                contentstring内容
        order_idint订单id(评论时必须)
        img_picfile图集(评论时必须)*/

        RequestParams requestParams =new RequestParams();
        // id goes out as m_id and mtype as member_type. Images are sent as img_pic[i], and
        // order_id is always sent, even when empty.
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("m_id", id);
        //1=感想 2评论
        requestParams.addBodyParameter("type", type);
        //-1为发表感想
        requestParams.addBodyParameter("member_type", mtype);
        requestParams.addBodyParameter("star", star);
        requestParams.addBodyParameter("content", content);

        if (zResultsss!=null&&zResultsss.size()!=0){

            for (int i=0;i<zResultsss.size();i++){
                requestParams.addBodyParameter("img_pic["+i+"]", zResultsss.get(i));
            }
        }
        requestParams.addBodyParameter("order_id", orderId);
        apiTool.postApi(InteractionPst.publish,requestParams,baseView);
    }


    //提交报告
    public void submitReport(String token,String strId,String reason,String desc,String m_id,String type,List<File> imgs,BaseView baseView){

        // strId goes out as report_type, reason as info and desc as phone.
        RequestParams requestParams =new RequestParams();
        ApiTool2 apiTool = new ApiTool2();
        requestParams.addBodyParameter("token", token);
        //举报类型
        requestParams.addBodyParameter("report_type", strId);
        //举报详情
        requestParams.addBodyParameter("info", reason);
        //联系方式
        requestParams.addBodyParameter("phone", desc);
        requestParams.addBodyParameter("m_id", m_id);
        requestParams.addBodyParameter("type", type);


        // imgs is read without a null check, so callers must pass a list, empty when there are no
        // images; each file goes out as img[i].
        if (imgs.size()!=0){
            for (int i=0;i<imgs.size();i++){
                requestParams.addBodyParameter("img["+i+"]", imgs.get(i));
            }
        }
        apiTool.postApi(MemberHttp.submitReport,requestParams,baseView);
    }



}
