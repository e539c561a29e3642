/*
 * Converts files, file paths and strings into OkHttp request bodies and multipart form parts for
 * uploads. File parts take the form field name from the caller and the file name from the file
 * itself.
 */
package com.example.common.uitls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TransformUtils
{


    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String key)
    {
        // Each file becomes one part under the same key, labelled image/png whatever its real
        // format; a null list throws at size().
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files)
        {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            /**
             * 创建含有文件的MultipartBody.Part，可以看做是RequestBody的包装器
             * 第一个参数是表单域名，由服务端规定；
             * 第二个参数是传到服务端的文件名；
             * 第三个参数是requestBody，描述上传的内容。
             */
            MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


    /**
     * 将String转换成RequestBody类型
     *
     * @param param 参数值
     * @return RequestBody
     */
    public static RequestBody convertToRequestBody(String param)
    {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }


    /** 将File转换成MultipartBody.Part类型，即Post中的Part
     */
    public static MultipartBody.Part fileToMultipartBody(String key, File file){
        // Unlike the list helper, this labels the file as generic binary data.
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.
                createFormData(key, file.getName(), requestBody);
        return part;
    }
    public static MultipartBody.Part filePathToMultipartBody(String key, String filePath){
        // A path that StringUtils.isEmptyString rejects yields null, so callers must handle a
        // missing part; the file itself is not checked for existence here.
        if (!StringUtils.isEmptyString(filePath)) {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse(
                    "application/octet-stream"), file);
            return MultipartBody.Part.
                    createFormData(key, file.getName(), requestBody);
        }else{
            return null;
        }

    }

}
