/*
 * Loads images into Fresco SimpleDraweeViews from drawable resources, assets, files or URLs, and
 * draws circular avatars. Resource, asset and file loads build a scheme-plus-path URI, while
 * network loads append fixed w and q query parameters. The circular avatar path requests the
 * image, then installs a placeholder on the view's next pre-draw. That placeholder is either a
 * given drawable, or a round TextDrawable whose letters come from getDisplayName and whose colour
 * comes from the avatar_color array, chosen by a byte sum of the name.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.telvavex.hbb.android.common.R;
import com.telvavex.hbb.android.common.utils.customavatar.TextDrawable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 使用此类进行Fresco加载图片
 */
public class FrescoImageUtils {

    /**
     * 将res/drawable文件夹下的图片加载到SimpleDraweeView中显示
     *
     * @param simpleDraweeView 要加载到SimpleDraweeView对象
     * @param mipmapResId      要加载到res/drawable文件夹下的图片ID
     */
    public static void loadResImage(SimpleDraweeView simpleDraweeView, @DrawableRes int mipmapResId) {
        // The resource id's decimal text becomes the path of a res-scheme URI, which Fresco
        // resolves to the drawable.
        simpleDraweeView.setImageURI(buildUri("res", mipmapResId));
    }

    /**
     * 将assets文件夹下的图片加载到SimpleDraweeView中显示
     *
     * @param simpleDraweeView assets文件夹下的图片要加载到SimpleDraweeView对象
     * @param imgPath          assets文件夹下的图片路径
     */
    public static void loadAssertsImage(SimpleDraweeView simpleDraweeView, String imgPath) {
        simpleDraweeView.setImageURI(buildUri("asset", imgPath));
    }

    /**
     * 将SD卡上的图片加载到SimpleDraweeView中显示
     *
     * @param simpleDraweeView sdcard下的图片要加载到SimpleDraweeView对象
     * @param imgPath          本地sdcard下的图片路径
     */
    public static void loadFileImage(SimpleDraweeView simpleDraweeView, String imgPath) {
        simpleDraweeView.setImageURI(buildUri("file", imgPath));
    }

    /**
     * 加载sdcard中的图片，并对图片进行重置大小后再显示
     *
     * @param simpleDraweeView 显示图片的SimpleDraweeView对象
     * @param sdImgFilePath    sdcard中的图片路径
     * @param imageWidth       要设置的图片宽度
     * @param imgeHeight       要设置的图片高度
     */
    public static void loadFileImage(SimpleDraweeView simpleDraweeView, String sdImgFilePath, int imageWidth, int
            imgeHeight) {
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://"
                + sdImgFilePath)).setResizeOptions(new
                ResizeOptions(imageWidth, imgeHeight)).build();
        controller.setImageRequest(imageRequest);
        // Passing the old controller lets Fresco reuse it instead of building fresh state for the
        // same view.
        controller.setOldController(simpleDraweeView.getController());
        simpleDraweeView.setController(controller.build());
    }

    /**
     * 加载资源文件中的Gif图片
     *
     * @param simpleDraweeView 显示Gif的SimpleDraweeView对象
     * @param mipmapResId      gif图片的资源ID
     */
    public static void loadResGifImage(SimpleDraweeView simpleDraweeView, @DrawableRes int mipmapResId) {
        // Unlike the other loaders, this one sets auto-play, so GIF animation starts on its own
        // once loaded.
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)//自动播放gif动画
                .setUri(buildUri("res", mipmapResId))
                .build();
        simpleDraweeView.setController(mDraweeController);
    }

    private static Uri buildUri(String scheme, @DrawableRes int mipmapResId) {
        return buildUri(scheme, String.valueOf(mipmapResId));
    }

    private static Uri buildUri(String scheme, String imgPath) {
        return getUriBuilderByScheme(scheme).path(imgPath).build();
    }

    private static Uri.Builder getUriBuilderByScheme(String scheme) {
        return new Uri.Builder().scheme(scheme);
    }

    /**
     * 直接加载图片，不考虑圆角以及加载错误情况。
     */
    public static void loadImage(SimpleDraweeView imageView, String avatarUrl) {
        // Appends the fixed query ?w=640&q=30 to the URL. The request has no rounding, placeholder
        // or error handling set up.
        imageView.setImageURI(Uri.parse(avatarUrl + "?w=640&q=30"));
    }

    /**
     * 相册中加载图片
     */
    public static void loadAlbumImage(SimpleDraweeView imageView, String avatarUrl) {
        // Same as loadImage, but with w=200, the value also used for circular avatars.
        imageView.setImageURI(Uri.parse(avatarUrl + "?w=200&q=30"));
    }

    /**
     * 加载圆形头像并显示白色边框
     */
    public static void loadCircleImageWithBorder(SimpleDraweeView imageView, String nameText, String avatarUrl) {
        // R.color.white is a colour resource id that setImageBorder resolves. The width of 1.0 is
        // in dp.
        loadCircleImage(imageView, nameText, avatarUrl, R.color.white, 1.0f);
    }

    /**
     * 加载圆形头像，并显示边框
     */
    public static void loadCircleImage(SimpleDraweeView imageView, String userName, String avatarUrl, int borderColor,
                                       float borderWidth) {
        // borderColor must be a colour resource id, not a colour value, because setImageBorder
        // resolves it with ContextCompat.getColor.
        setImageBorder(imageView, borderColor, borderWidth);
        loadCircleImage(imageView, userName, avatarUrl);
    }

    /**
     * 设置边框
     */
    public static void setImageBorder(SimpleDraweeView imageView, int borderColor, float borderWidth) {
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        // A fresh RoundingParams replaces any rounding already on the hierarchy. It has a
        // round-as-circle shape and a border converted from dp to pixels.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorder(ContextCompat.getColor(imageView.getContext(), borderColor), ScreenUtils.dip2px(imageView.getContext(), borderWidth));
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        imageView.setHierarchy(hierarchy);
    }

    /**
     * 加载圆角头像，使用指定的占位图
     */
    public static void loadCircleImage(SimpleDraweeView imageView, String avatarUrl, final @DrawableRes
            int placeHolderImgResId) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(StringUtils.isFilePath(avatarUrl) ? "file://" + avatarUrl : avatarUrl
                        + "?w=200&q=30"))
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
        // The placeholder is set in a one-shot pre-draw listener. It removes itself on the first
        // call and returns true so that frame still draws.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The same drawable serves as the placeholder, failure and retry image, so a
                // failed load keeps showing it.
                Drawable placeholderImage = ContextCompat.getDrawable(imageView.getContext(), placeHolderImgResId);

                imageView.getHierarchy().setPlaceholderImage(placeholderImage);
                imageView.getHierarchy().setFailureImage(placeholderImage);
                imageView.getHierarchy().setRetryImage(placeholderImage);
                return true;
            }
        });
    }

    /**
     * 加载圆角头像，使用用户名生成占位图
     */
    /**
     * 加载圆形头像，占位图不带名字
     */
    public static void loadCircleImage(SimpleDraweeView imageView, String avatarUrl) {
        // A null name makes getDisplayName return an empty string and generateHexString pick the
        // first avatar colour.
        loadCircleImage(imageView, null, avatarUrl);
    }

    public static void loadCircleImage(SimpleDraweeView imageView, String userName, String avatarUrl) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(StringUtils.isFilePath(avatarUrl) ? "file://" + avatarUrl : avatarUrl
                        + "?w=200&q=30"))
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Width is read at pre-draw time, once the view is measured. A 120 px view gives a
                // 120x120 round drawable with 30 px text.
                int width = imageView.getMeasuredWidth();
                TextDrawable textDrawable = getTextDrawable(imageView.getContext(), width, userName);

                imageView.getHierarchy().setPlaceholderImage(textDrawable);
                imageView.getHierarchy().setFailureImage(textDrawable);
                imageView.getHierarchy().setRetryImage(textDrawable);
                return true;
            }
        });
    }

    /**
     * Builds a round avatar with white text, a 2-unit white border and a font a quarter of the
     * width, filled with the colour from generateHexString.
     */
    protected static TextDrawable getTextDrawable(Context context, int width, String userName) {
        String color = generateHexString(context, userName);
        return TextDrawable.builder().beginConfig()
                .textColor(Color.WHITE)
                .width(width).height(width)
                .fontSize(width / 4)
                .withBorder(2)
                .borderColor(Color.WHITE)
                .endConfig()
                .buildRound(getDisplayName(userName), Color.parseColor(color));
    }

    /**
     * @param userName
     * @return 将userName转为displayName，规则: <br />
     * 如果名称中含有中文，则显示后两位中文（如果名称只有一个字，则显示一个字）<br />
     * 如果名称中不含有中文，则显示前两位字母.(如果名称只有一个字，则显示一个字）
     */
    protected static String getDisplayName(String userName) {
        // 张小明 contains a Chinese character, so it gives its last two characters, 小明. Tom gives To.
        // A name of two characters or fewer comes back trimmed but whole.
        String displayName = "";
        if (TextUtils.isEmpty(userName))
            return displayName;

        displayName = trim(userName);
        boolean isChineseChar = isChineseChar(displayName);

        int length = displayName.length();
        int displayCharCount = 2;
        if (length <= displayCharCount)
            return displayName;

        // One Chinese character anywhere switches to the last-two rule, so a mixed name like Tom张
        // gives m张.
        if (isChineseChar) {
            displayName = displayName.substring(length - displayCharCount, length);
        } else {
            displayName = displayName.substring(0, displayCharCount);
        }

        return displayName;
    }

    protected static String trim(String str) {
        // Strips characters at or below the space character from both ends. It returns the same
        // string when nothing was removed.
        int st = 0;
        char[] val = str.toCharArray();
        int count = str.length();

        while (st < count && val[st + 0] <= ' ') {
            st++;
        }
        while (st < count && val[count - 1] <= ' ') {
            count--;
        }
        return (st > 0 || count < str.length()) ? str.substring(st,
                count) : str;
    }

    protected static boolean isChineseChar(String str) {
        boolean containsChinese = false;
        // find() succeeds on any single character in the CJK range U+4E00 to U+9FA5, anywhere in
        // the string.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            containsChinese = true;
        }
        return containsChinese;
    }

    protected static String generateHexString(Context context, String name) {
        // The array entries must be hex colour text without the leading #, which this method adds
        // before Color.parseColor reads it.
        String[] colors = context.getResources().getStringArray(R.array.avatar_color);

        String hexString = "#";

        if (TextUtils.isEmpty(name)) {
            hexString += colors[0];
            return hexString;
        }

        int position = 0;

        int length = colors.length;

        // getBytes uses the platform default charset. Each byte is taken as 0 to 255 and summed,
        // and the sum modulo the array length picks the colour. For ab with 8 colours, 97 + 98 =
        // 195 and 195 % 8 = 3, which selects colors[3].
        byte[] bytes = name.getBytes();
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            int unsignedByte = (bytes[i]) & 0xff;
            sum += unsignedByte;
        }

        position = sum % length;

        hexString += colors[position];

        return hexString;
    }
}
