package com.zenbelia.mall.feature.identityfo;

import android.content.Context;

import com.zenbelia.mall.bean.Identity;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;

import java.io.File;

/**
 * 身份信息
 */
public interface IdentityContract {

    /**
     * The presenter is also a Task, so it must implement execute.
     */
    interface Presenter extends Task {

        /**
         * 加载身份证信息
         *
         * @param context  context
         * @param addrID   addrID用于资料修改
         * @param sourceData sourceData
         */
        void loadIdentity(Context context, int addrID, SourceData sourceData);

        /**
         * 保存身份证信息
         */
        void saveIdentity(Context context, Identity ide, SourceData sourceData);

        /**
         * 上传图片
         *
         * @param side     0=身份证正面 1=身份证背面
         * @param fieldApi 上传文件的表单字段名
         * @param file     照片文件
         */
        void uploadImage(Context context, String fieldApi, File file, int side);
    }

    /**
     * showIdentity must accept null, because the presenter passes the server value as it is. The
     * side in onImageUploaded is the same 0/1 given to uploadImage.
     */
    interface View2 {

        /**
         * 显示身份证信息
         */
        void showIdentity(Identity ide);

        /*上传图片接口*/
        void onImageUploaded(int side, String url);
    }
}
