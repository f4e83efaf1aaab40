/*
 * Binds each banner item of a carousel in one of two states, chosen by whether YSPUtils reports
 * the item's clean type as cleaned. Cleaned items read the bean's "executed" fields. Uncleaned
 * items read its "unexecuted" fields and are split again by isFirstUsed into first-time and
 * other-time text. The fixed DeviceTypeConfig.CURRENT_DEVICE_TYPE picks the backgrounds, icons and
 * PAG animations for each state. Callers set showTransition, which rebinds every item, and
 * selectCleanType; on each bind, startAnim may give the selected uncleaned item a repeating timer,
 * stored per clean type in animBeanMap, that swaps its title and banner animation through
 * toggleViews and playSwitchAnim.
 */
package xxx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.yoyo.common.utils.YDisplayUtils;
import com.yy.common.utils.Logger;
import com.yy.common.utils.ColorUtils;
import com.yy.common.utils.DpUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.libpag.PAGFile;
import org.qiyi.basecore.taskmanager.TM;

import xxx.MindApplication;
import xxx.R;
import xxx.base.InitApp;
import xxx.data.MainBannerBean4Wdwifi;
import xxx.data.WfysswdsBannerAnimBean;
import xxx.utils.BadgeUtils;
import xxx.utils.CleanConfigUtils;
import xxx.utils.DeviceTypeConfig;
import xxx.utils.HighlightUtils;
import xxx.utils.PathResolveUtils;
import xxx.utils.TimerUtils;
import xxx.utils.UserTraceUtils;
import xxx.utils.YSPUtils;
import xxx.widget.ShapeAnimButton;
import xxx.widget.YoyoGlideModule;

/**
 * onBindView casts every holder to CommonFunctionViewHolder4WdWifi, so onCreateHolder has to stay
 * the only place holders are created. Any new view type would need its own holder class and a
 * matching check before that cast.
 */
public class MainBannerAdapter4WdWifi extends BannerAdapter<MainBannerBean4Wdwifi, RecyclerView.ViewHolder> {
    /**
     * Prefixed to the exception messages logged during text binding, and used as the log tag in
     * startAnim.
     */
    public static final String TAG = "MainBannerAdapter4WdWifi";
    private final Context context;
    /**
     * Maps a clean type to the bean holding its running timer and its optional enter and exit
     * animations. startAnim is the only shown code that adds entries, and it adds one only for the
     * selected, uncleaned item, so at most one timer is created per bind.
     */
    Map<Integer, WfysswdsBannerAnimBean> animBeanMap = new HashMap<>();
    /**
     * Reassigned on every bind whose holder has a background view, so it ends up holding the
     * background of the most recently bound item, not necessarily the visible one.
     */
    private ShapeImageView lastShapeImage;
    /**
     * Compared with each item's clean type inside startAnim. The setter does not rebind, so a new
     * value only takes effect when an item is next bound.
     */
    private int selectCleanType;
    /**
     * When true, and isNotSpecialVersion() holds, titles and subtitles are drawn plain white with
     * no keyword highlight; overlayView is shown whenever this is true, on every device type.
     */
    private boolean showTransition;

    /**
     * No notifyDataSetChanged here, so timers started for the previously selected type keep
     * running until that item is bound again and startAnim disposes them.
     */
    public void setSelectCleanType(int cleanType) {
        this.selectCleanType = cleanType;
    }

    public void setShowTransition(boolean showTransition) {
        // Skipping an unchanged value avoids a full rebind. A rebind reloads the PAG animations
        // and restarts the timers of every visible item.
        if (this.showTransition == showTransition) {
            return;
        }
        this.showTransition = showTransition;
        // Rebinds all items so the white text, the highlight removal and overlayView follow the
        // new flag.
        notifyDataSetChanged();
    }

    /**
     * The list goes to BannerAdapter. The stored context is used for resources, bitmap decoding
     * and image loading during binding.
     */
    public MainBannerAdapter4WdWifi(Context context, List<MainBannerBean4Wdwifi> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Binds one item in three steps: the cleaned or uncleaned branch sets background, banner
     * animation, text, button and badge; a shared tail then records the shown text, sets the
     * overlay, user mark, wave and background PAG; last, startAnim may run the title swap timer.
     * Order matters: showUserMark runs after the badge logic, so it can make markView visible
     * again and replace the badge text, even for a cleaned item whose markView the cleaned branch
     * just hid.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MainBannerBean4Wdwifi data, int position, int size) {
        CommonFunctionViewHolder4WdWifi itemDataViewHolder = (CommonFunctionViewHolder4WdWifi) holder;
        // Keeps this holder out of RecyclerView's recycled-view pool. The posted PAG loads and the
        // timer from startAnim capture the holder, so they can never draw into a holder that was
        // rebound for another item.
        itemDataViewHolder.setIsRecyclable(false);
        // A cleaned item is bound from the executed fields; otherwise the unexecuted fields are
        // used. CURRENT_DEVICE_TYPE is fixed, so each device-type chain below takes the same
        // branch on every bind.
        if (YSPUtils.isCleaned(data.getCleanType())) {
            // The layout may lack this view, so every background change below is skipped when it
            // is null; lastShapeImage is only updated in that case too.
            ShapeImageView backgroundView = itemDataViewHolder.backgroundImage;
            if (backgroundView != null) {
                lastShapeImage = backgroundView;
                if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_04) {
                    backgroundView.setImageResource(R.drawable.main_banner_bg_d);
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_05) {
                    backgroundView.setBackgroundColor(context.getResources().getColor(R.color.main_banner_bg_alt_c));
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_06) {
                    backgroundView.setImageResource(R.drawable.main_banner_bg_h);
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_08) {
                    backgroundView.setImageResource(R.drawable.main_banner_bg_g);
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE != DeviceTypeConfig.DEVICE_TYPE_27 && DeviceTypeConfig.CURRENT_DEVICE_TYPE != DeviceTypeConfig.DEVICE_TYPE_28) {
                    if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_10) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_i);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_11) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_b);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_12) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_13) {
                        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.main_banner_bg_alt_b));
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_14) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_d);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_15) {
                        // Only the stroke color is changed on the shape builder; intoBackground
                        // then applies the builder's whole current state to the view background.
                        backgroundView.getShapeDrawableBuilder().setStrokeColor(ColorUtils.instance.parseColor("#FF2668E8")).intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_16) {
                        backgroundView.getShapeDrawableBuilder()
                                .setStrokeGradientColors(ColorUtils.instance.parseColor("#FF2487E2"), ColorUtils.instance.parseColor("#FF3754EA"))
                                .setStrokeGradientOrientation(270)
                                .intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_01) {
                        // DEVICE_TYPE_01 sets the same stroke color here as in the uncleaned
                        // branch, so its background does not change between states.
                        backgroundView.getShapeDrawableBuilder().setStrokeColor(ColorUtils.instance.parseColor("#001AAB1A")).intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_02) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_b);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_17) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_18) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_19) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_20) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_21) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                        // secondaryImage is optional in the layout; DEVICE_TYPE_21 is the only
                        // type that touches it, here and in the uncleaned branch.
                        if (itemDataViewHolder.secondaryImage != null) {
                            itemDataViewHolder.secondaryImage.setImageResource(R.drawable.main_banner_bg_b);
                        }
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_22) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_b);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_23) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_b);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_24) {
                        backgroundView.getShapeDrawableBuilder()
                                .setSolidGradientColors(ColorUtils.instance.parseColor("#FF2C67FF"), ColorUtils.instance.parseColor("#FF54C1FF"))
                                .setSolidGradientOrientation(270)
                                .intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_25) {
                        backgroundView.getShapeDrawableBuilder()
                                .setSolidColor(Color.WHITE)
                                .intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_26) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_b);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_03) {
                        // DEVICE_TYPE_03 is the only cleaned background here that also sets a
                        // corner radius, 10 dp converted to pixels by YDisplayUtils.
                        backgroundView.getShapeDrawableBuilder()
                                .setSolidColor(ColorUtils.instance.parseColor("#FF2E64F0"))
                                .setRadius(YDisplayUtils.INSTANCE.dp2px(10f))
                                .intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE != DeviceTypeConfig.DEVICE_TYPE_WZP) {
                        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.main_banner_bg_cleaned));
                    }
                }
            }

            // The uncleaned branch starts the diffusion animation for 29, 19, 20, 21, 02 and 03.
            // Here it is stopped and hidden only for 29, 19, 20 and 21.
            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_29 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_19 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_20 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_21) {
                if (itemDataViewHolder.diffusionPagView != null) {
                    itemDataViewHolder.diffusionPagView.stop();
                    itemDataViewHolder.diffusionPagView.setVisibility(View.INVISIBLE);
                }
            }


            // A banner animation is shown only when the executed path is non-empty and the item
            // has data. isExecutedAnimatorPag then chooses between a PAG composition in
            // pagAnimView and a still image in bannerImage; exactly one of the two is left
            // visible.
            if (!TextUtils.isEmpty(data.getExecutedAnimatorPath()) && !data.isNoData()) {
                if (data.isExecutedAnimatorPag()) {
                    itemDataViewHolder.pagAnimView.setVisibility(View.VISIBLE);
                    itemDataViewHolder.bannerImage.setVisibility(View.GONE);
                    // The PAG file is loaded in a task posted through TM.postAsync, not inline in
                    // onBindView. A non-empty result from resolvePath means the file is read from
                    // the app assets; otherwise the raw path is passed to PAGFile.Load as a file
                    // path.
                    TM.postAsync(() -> {
                        String assetPath = PathResolveUtils.resolvePath(InitApp.getAppContext(), data.getExecutedAnimatorPath());
                        PAGFile file;
                        if (!TextUtils.isEmpty(assetPath)) {
                            file = PAGFile.Load(InitApp.getAppContext().getAssets(), assetPath);
                        } else {
                            file = PAGFile.Load(data.getExecutedAnimatorPath());
                        }
                        itemDataViewHolder.pagAnimView.setComposition(file);
                        itemDataViewHolder.pagAnimView.setRepeatCount(-1);
                        itemDataViewHolder.pagAnimView.play();
                    });
                } else {
                    // pagAnimView is stopped before it is hidden, so a composition from an earlier
                    // bind does not keep playing behind the image.
                    itemDataViewHolder.pagAnimView.stop();
                    itemDataViewHolder.pagAnimView.setVisibility(View.INVISIBLE);
                    itemDataViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    // Direct decoding is tried first. Only a null bitmap falls back to
                    // YoyoGlideModule, which gets the executed placeholder to show.
                    Bitmap bitmap = PathResolveUtils.decodeBitmap(context, data.getExecutedAnimatorPath());
                    if (bitmap != null) {
                        itemDataViewHolder.bannerImage.setImageBitmap(bitmap);
                    } else {
                        YoyoGlideModule.loadImage(context, data.getExecutedAnimatorPath(), itemDataViewHolder.bannerImage, R.drawable.main_banner_placeholder_executed);
                    }

                }
            } else {
                // With no path, or when the bean reports no data, the PAG view is stopped and
                // hidden and bannerImage shows the fixed executed placeholder.
                itemDataViewHolder.pagAnimView.stop();
                itemDataViewHolder.pagAnimView.setVisibility(View.INVISIBLE);
                itemDataViewHolder.bannerImage.setImageResource(R.drawable.main_banner_placeholder_executed);
                itemDataViewHolder.bannerImage.setVisibility(View.VISIBLE);
            }

            // Title color order: white in transition mode (outside DEVICE_TYPE_01 to 03),
            // otherwise the bean's default keyword color when set, otherwise the current text
            // color is left unchanged. The parseColor calls here sit outside the try below, so a
            // failure in them is not caught by it.
            String executedTitle = data.getExecutedTitle();
            if (showTransition && isNotSpecialVersion()) {
                itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
            } else if (!StringUtils.isEmpty(data.getExecutedTitleKeywordDefaultColor())) {
                itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor(data.getExecutedTitleKeywordDefaultColor()));
            }
            // Anything thrown while building the title, such as a bad color string or a failure in
            // HighlightUtils, is logged with TAG and leaves the title showing its earlier text.
            try {
                if (TextUtils.isEmpty(executedTitle)) {
                    itemDataViewHolder.titleView.setText("");
                } else {
                    String executedTitleKeywordColor;
                    // An empty keyword color falls back to "#FFFFFF". For example, title "Free 2
                    // GB", keyword "2 GB" and an empty color send "#FFFFFF" to highlight for that
                    // keyword.
                    if (!TextUtils.isEmpty(data.getExecutedTitleKeywordColor())) {
                        executedTitleKeywordColor = data.getExecutedTitleKeywordColor();
                    } else {
                        executedTitleKeywordColor = "#FFFFFF";
                    }
                    // Transition mode sets plain text, so no highlight span is built and the whole
                    // title stays white.
                    if (showTransition && isNotSpecialVersion()) {
                        itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                        itemDataViewHolder.titleView.setText(executedTitle);
                    } else {
                        // The keyword is highlighted only when it is non-null and occurs in the
                        // title; otherwise the title is set as plain text.
                        if (data.getExecutedTitleKeyword() != null && executedTitle.contains(data.getExecutedTitleKeyword())) {
                            itemDataViewHolder.titleView.setText(HighlightUtils.instance.highlight(executedTitle, data.getExecutedTitleKeyword(), executedTitleKeywordColor));
                        } else {
                            itemDataViewHolder.titleView.setText(executedTitle);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.log("Kestrel", TAG + " exception = " + e.getMessage());
            }
            // The subtitle follows the same rules as the title, with the subtitle's own text,
            // keyword and color fields, and its own try block, so a failure in the title does not
            // stop it.
            String executedSubtitle = data.getExecutedSubtitle();
            if (showTransition && isNotSpecialVersion()) {
                itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
            } else if (!StringUtils.isEmpty(data.getExecutedSubtitleKeywordDefaultColor())) {
                itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor(data.getExecutedSubtitleKeywordDefaultColor()));
            }
            try {
                if (TextUtils.isEmpty(executedSubtitle)) {
                    itemDataViewHolder.subtitleView.setText("");
                } else {
                    String executedSubtitleKeywordColor;
                    if (!TextUtils.isEmpty(data.getExecutedSubtitleKeywordColor())) {
                        executedSubtitleKeywordColor = data.getExecutedSubtitleKeywordColor();
                    } else {
                        executedSubtitleKeywordColor = "#FFFFFF";
                    }
                    if (showTransition && isNotSpecialVersion()) {
                        itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                        itemDataViewHolder.subtitleView.setText(executedSubtitle);
                    } else {
                        if (data.getExecutedSubtitleKeyword() != null && executedSubtitle.contains(data.getExecutedSubtitleKeyword())) {
                            itemDataViewHolder.subtitleView.setText(HighlightUtils.instance.highlight(executedSubtitle, data.getExecutedSubtitleKeyword(), executedSubtitleKeywordColor));
                        } else {
                            itemDataViewHolder.subtitleView.setText(executedSubtitle);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.log("Kestrel", TAG + " exception = " + e.getMessage());
            }
            // Button text comes from the bean unchanged. setTextType(1) is applied only for the
            // four listed device types; other types leave the text type unchanged.
            itemDataViewHolder.actionButton.setText(data.getExecutedButtonText());

            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_10 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_23 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_22 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_26) {
                itemDataViewHolder.actionButton.setTextType(1);
            }
            // "#11998E" is the default argument passed to parseColorOrDefault for the executed
            // button color.
            int executedButtonBackgroundColor = ColorUtils.instance.parseColorOrDefault(data.getExecutedButtonBackgroundColor(), "#11998E");
            // A boolean resource selects the button style. In the outline style the fill gradient
            // is set to 0, which is a fully transparent ARGB color, and the stroke takes the
            // parsed color. In the filled style the fill takes that color. Both styles read their
            // stroke width from main_banner_btn_stroke_executed.
            if (context.getResources().getBoolean(R.bool.main_banner_executed_btn_outline)) {
                itemDataViewHolder.actionButton.getShapeDrawableBuilder()
                        .setSolidGradientColors(0, 0)
                        .setStrokeGradientColors(executedButtonBackgroundColor, executedButtonBackgroundColor)
                        .setStrokeSize(context.getResources().getDimensionPixelSize(R.dimen.main_banner_btn_stroke_executed))
                        .intoBackground();
            } else {
                itemDataViewHolder.actionButton.getShapeDrawableBuilder()
                        .setSolidGradientColors(executedButtonBackgroundColor, executedButtonBackgroundColor)
                        .setStrokeSize(context.getResources().getDimensionPixelSize(R.dimen.main_banner_btn_stroke_executed))
                        .intoBackground();
            }
            // Without a text color in the bean, the button keeps its current text color.
            if (!StringUtils.isEmpty(data.getExecutedButtonTextColor())) {
                itemDataViewHolder.actionButton.setTextColor(ColorUtils.instance.parseColor(data.getExecutedButtonTextColor()));
            }

            // A cleaned item shows no badge, no button animation and no hand guide. The hand PAG
            // is stopped as well as hidden.
            itemDataViewHolder.markView.setVisibility(View.GONE);
            stopButtonAnim(itemDataViewHolder.actionButton);
            itemDataViewHolder.handPagView.stop();
            itemDataViewHolder.handPagView.setVisibility(View.GONE);
            // DEVICE_TYPE_16 shows the icon here and hides it in the uncleaned state.
            // DEVICE_TYPE_24 switches between two icon resources across the states.
            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_16) {
                if (itemDataViewHolder.iconImage != null) {
                    itemDataViewHolder.iconImage.setVisibility(View.VISIBLE);
                }
            } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_24) {
                if (itemDataViewHolder.iconImage != null) {
                    itemDataViewHolder.iconImage.setImageResource(R.drawable.main_banner_icon_cleaned);
                }
            } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_31) {
                ShapeDrawableBuilder backgroundBuilder = itemDataViewHolder.backgroundImage.getShapeDrawableBuilder();
                if (backgroundBuilder != null) {
                    backgroundBuilder.setSolidGradientColors(
                            ColorUtils.instance.parseColor("#FFFFFF"),
                            ColorUtils.instance.parseColor("#D8E7FF")
                    ).intoBackground();
                }
            } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_03) {
                // DEVICE_TYPE_03 reuses the main_banner_bg_a drawable as its icon in the cleaned
                // state.
                if (itemDataViewHolder.iconImage != null) {
                    itemDataViewHolder.iconImage.setImageResource(R.drawable.main_banner_bg_a);
                }
            }
        } else {
            // Unlike the cleaned chain, this chain has no final fallback, so any type not listed,
            // such as DEVICE_TYPE_05, DEVICE_TYPE_25 or DEVICE_TYPE_29, keeps its current
            // background in the uncleaned state.
            ShapeImageView backgroundView = itemDataViewHolder.backgroundImage;
            if (backgroundView != null) {
                lastShapeImage = backgroundView;
                if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_30) {
                    backgroundView.setBackgroundColor(context.getResources().getColor(R.color.main_banner_bg_alt_a));
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_04) {
                    backgroundView.setImageResource(R.drawable.main_banner_bg_d);
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_06) {
                    backgroundView.setImageResource(R.drawable.main_banner_bg_h);
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_08) {
                    backgroundView.setImageResource(R.drawable.main_banner_bg_f);
                } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE != DeviceTypeConfig.DEVICE_TYPE_27 && DeviceTypeConfig.CURRENT_DEVICE_TYPE != DeviceTypeConfig.DEVICE_TYPE_28) {
                    if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_10) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_i);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_11) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_b);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_12) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_a);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_13) {
                        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.main_banner_bg_alt_b));
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_14) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_e);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_15) {
                        backgroundView.getShapeDrawableBuilder().setStrokeColor(ColorUtils.instance.parseColor("#FFF83A3A")).intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_01) {
                        backgroundView.getShapeDrawableBuilder().setStrokeColor(ColorUtils.instance.parseColor("#001AAB1A")).intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_16) {
                        backgroundView.getShapeDrawableBuilder()
                                .setStrokeGradientColors(ColorUtils.instance.parseColor("#FFB00AD9"), ColorUtils.instance.parseColor("#FFE31D1D"))
                                .setStrokeGradientOrientation(270)
                                .intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_02) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_c);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_17) {
                        // Clearing the image drawable leaves only the view's background visible
                        // for these types.
                        backgroundView.setImageDrawable(null);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_24) {
                        backgroundView.getShapeDrawableBuilder()
                                .setSolidGradientColors(ColorUtils.instance.parseColor("#FFFF660F"), ColorUtils.instance.parseColor("#FFFFD43A"))
                                .setSolidGradientOrientation(270)
                                .intoBackground();
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_19) {
                        backgroundView.setImageDrawable(null);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_20) {
                        backgroundView.setImageDrawable(null);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_18) {
                        backgroundView.setImageDrawable(null);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_21) {
                        backgroundView.setImageDrawable(null);
                        if (itemDataViewHolder.secondaryImage != null) {
                            itemDataViewHolder.secondaryImage.setImageDrawable(null);
                        }
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_22) {
                        backgroundView.setBackgroundColor(context.getResources().getColor(R.color.main_banner_bg_alt_c));
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_26) {
                        backgroundView.setImageResource(R.drawable.main_banner_bg_c);
                    } else if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_31) {
                        // The shape builder is null-checked before the uncleaned gradient is
                        // applied. The cleaned branch applies its own gradient for this type after
                        // its chain.
                        ShapeDrawableBuilder backgroundBuilder = backgroundView.getShapeDrawableBuilder();
                        if (backgroundBuilder != null) {
                            backgroundBuilder.setSolidGradientColors(
                                    ColorUtils.instance.parseColor("#FFFFFF"),
                                    ColorUtils.instance.parseColor("#FFD8D8")
                            ).intoBackground();

                        }
                    }
                }
            }


            // Pairs with the cleaned branch, which sets main_banner_icon_cleaned for
            // DEVICE_TYPE_24.
            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_24) {
                if (itemDataViewHolder.iconImage != null) {
                    itemDataViewHolder.iconImage.setImageResource(R.drawable.main_banner_icon_uncleaned);
                }
            }
            // These six types loop the bundled diffusion animation while uncleaned; it is loaded
            // in a task posted through TM.postAsync, like the banner PAG.
            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_29 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_19 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_20 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_02 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_21 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_03) {
                TM.postAsync(() -> {
                    PAGFile file = PAGFile.Load(InitApp.getAppContext().getAssets(), "banner_diffusion_animation.pag");
                    itemDataViewHolder.diffusionPagView.setComposition(file);
                    itemDataViewHolder.diffusionPagView.setRepeatCount(-1);
                    itemDataViewHolder.diffusionPagView.play();
                });
            }


            // Same choice between PAG and still image as in the cleaned branch, using the
            // unexecuted path and isUnexecutedAnimatorPag. toggleViews repeats this test to find
            // which view the timer should animate.
            if (!TextUtils.isEmpty(data.getUnexecutedAnimatorPath()) && !data.isNoData()) {
                if (data.isUnexecutedAnimatorPag()) {
                    itemDataViewHolder.pagAnimView.setVisibility(View.VISIBLE);
                    itemDataViewHolder.bannerImage.setVisibility(View.GONE);
                    TM.postAsync(() -> {
                        String assetPath = PathResolveUtils.resolvePath(InitApp.getAppContext(), data.getUnexecutedAnimatorPath());
                        PAGFile file;
                        if (!TextUtils.isEmpty(assetPath)) {
                            file = PAGFile.Load(InitApp.getAppContext().getAssets(), assetPath);
                        } else {
                            file = PAGFile.Load(data.getUnexecutedAnimatorPath());
                        }
                        itemDataViewHolder.pagAnimView.setComposition(file);
                        itemDataViewHolder.pagAnimView.setRepeatCount(-1);
                        itemDataViewHolder.pagAnimView.play();
                    });
                } else {
                    itemDataViewHolder.pagAnimView.stop();
                    itemDataViewHolder.pagAnimView.setVisibility(View.INVISIBLE);
                    itemDataViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    Bitmap bitmap = PathResolveUtils.decodeBitmap(context, data.getUnexecutedAnimatorPath());
                    if (bitmap != null) {
                        itemDataViewHolder.bannerImage.setImageBitmap(bitmap);
                    } else {
                        YoyoGlideModule.loadImage(context, data.getUnexecutedAnimatorPath(), itemDataViewHolder.bannerImage, R.drawable.main_banner_placeholder_executed);
                    }
                }
            } else {
                itemDataViewHolder.pagAnimView.stop();
                itemDataViewHolder.pagAnimView.setVisibility(View.INVISIBLE);
                // The unexecuted placeholder differs from the executed one.
                itemDataViewHolder.bannerImage.setImageResource(R.drawable.main_banner_placeholder_unexecuted);
                itemDataViewHolder.bannerImage.setVisibility(View.VISIBLE);
            }


            // isFirstUsed selects the first-time title and subtitle fields. Both sub-branches use
            // the same button text, badge and hand guide.
            if (data.isFirstUsed()) {
                String unexecutedFirstTimeTitle = data.getUnexecutedFirstTimeTitle();
                if (showTransition && isNotSpecialVersion()) {
                    itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                } else if (!StringUtils.isEmpty(data.getUnexecutedFirstTimeTitleKeywordDefaultColor())) {
                    itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor(data.getUnexecutedFirstTimeTitleKeywordDefaultColor()));
                }
                try {
                    if (TextUtils.isEmpty(unexecutedFirstTimeTitle)) {
                        itemDataViewHolder.titleView.setText("");
                    } else {
                        String unexecutedFirstTimeTitleKeywordColor;
                        if (!TextUtils.isEmpty(data.getUnexecutedFirstTimeTitleKeywordColor())) {
                            unexecutedFirstTimeTitleKeywordColor = data.getUnexecutedFirstTimeTitleKeywordColor();
                        } else {
                            unexecutedFirstTimeTitleKeywordColor = "#FFFFFF";
                        }
                        if (showTransition && isNotSpecialVersion()) {
                            itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                            itemDataViewHolder.titleView.setText(unexecutedFirstTimeTitle);
                        } else {
                            // Unlike the subtitle, the first-time title is highlighted whenever
                            // its keyword is non-null, with no check that the title contains it;
                            // the result then depends on HighlightUtils.
                            if (data.getUnexecutedFirstTimeTitleKeyword() != null) {
                                itemDataViewHolder.titleView.setText(HighlightUtils.instance.highlight(unexecutedFirstTimeTitle, data.getUnexecutedFirstTimeTitleKeyword(), unexecutedFirstTimeTitleKeywordColor));
                            } else {
                                itemDataViewHolder.titleView.setText(unexecutedFirstTimeTitle);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger.log("Kestrel", TAG + " exception = " + e.getMessage());
                }
                String unexecutedFirstTimeSubtitle = data.getUnexecutedFirstTimeSubtitle();
                if (showTransition && isNotSpecialVersion()) {
                    itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                } else if (!StringUtils.isEmpty(data.getUnexecutedFirstTimeSubtitleKeywordDefaultColor())) {
                    itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor(data.getUnexecutedFirstTimeSubtitleKeywordDefaultColor()));
                }
                try {
                    if (TextUtils.isEmpty(unexecutedFirstTimeSubtitle)) {
                        itemDataViewHolder.subtitleView.setText("");
                    } else {
                        String unexecutedFirstTimeSubtitleKeywordColor;
                        if (!TextUtils.isEmpty(data.getUnexecutedFirstTimeSubtitleKeywordColor())) {
                            unexecutedFirstTimeSubtitleKeywordColor = data.getUnexecutedFirstTimeSubtitleKeywordColor();
                        } else {
                            unexecutedFirstTimeSubtitleKeywordColor = "#FFFFFF";
                        }
                        if (showTransition && isNotSpecialVersion()) {
                            itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                            itemDataViewHolder.subtitleView.setText(unexecutedFirstTimeSubtitle);
                        } else {
                            if (data.getUnexecutedFirstTimeSubtitleKeyword() != null && unexecutedFirstTimeSubtitle.contains(data.getUnexecutedFirstTimeSubtitleKeyword())) {
                                itemDataViewHolder.subtitleView.setText(HighlightUtils.instance.highlight(unexecutedFirstTimeSubtitle, data.getUnexecutedFirstTimeSubtitleKeyword(), unexecutedFirstTimeSubtitleKeywordColor));
                            } else {
                                itemDataViewHolder.subtitleView.setText(unexecutedFirstTimeSubtitle);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger.log("Kestrel", TAG + " exception = " + e.getMessage());
                }

                // In the uncleaned state setTextType(1) is applied only in this first-time branch;
                // the other-time branch never calls it.
                itemDataViewHolder.actionButton.setText(data.getUnexecutedButtonText());
                if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_10 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_22 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_23 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_26) {
                    itemDataViewHolder.actionButton.setTextType(1);
                }
                if (!StringUtils.isEmpty(data.getUnexecutedButtonTextColor())) {
                    itemDataViewHolder.actionButton.setTextColor(ColorUtils.instance.parseColor(data.getUnexecutedButtonTextColor()));
                }
                // "#ff4b1f" is the default argument for the unexecuted button color; the outline
                // flag and the stroke dimension are the unexecuted ones.
                int unexecutedButtonBackgroundColor = ColorUtils.instance.parseColorOrDefault(data.getUnexecutedButtonBackgroundColor(), "#ff4b1f");
                if (context.getResources().getBoolean(R.bool.main_banner_unexecuted_btn_outline)) {
                    itemDataViewHolder.actionButton.getShapeDrawableBuilder()
                            .setSolidGradientColors(0, 0)
                            .setStrokeGradientColors(unexecutedButtonBackgroundColor, unexecutedButtonBackgroundColor)
                            .setStrokeSize(context.getResources().getDimensionPixelSize(R.dimen.main_banner_btn_stroke_unexecuted))
                            .intoBackground();
                } else {
                    itemDataViewHolder.actionButton.getShapeDrawableBuilder()
                            .setSolidGradientColors(unexecutedButtonBackgroundColor, unexecutedButtonBackgroundColor)
                            .setStrokeSize(context.getResources().getDimensionPixelSize(R.dimen.main_banner_btn_stroke_unexecuted))
                            .intoBackground();
                }
                // The badge text is built from the bean's badge value and its min and max bounds.
                // An empty result hides markView; otherwise markView shows the text. showUserMark
                // can overwrite it later in the bind.
                String badgeText =
                        BadgeUtils.buildBadgeText(data, data.getBtnBadge(), "", data.getBtnBadgeMinValue(), data.getBtnBadgeMaxValue(), null);
                if (TextUtils.isEmpty(badgeText)) {
                    itemDataViewHolder.markView.setVisibility(View.GONE);
                } else {
                    itemDataViewHolder.markView.setVisibility(View.VISIBLE);
                    itemDataViewHolder.markView.setText(badgeText);
                }
                stopButtonAnim(itemDataViewHolder.actionButton);
                // The hand guide PAG is loaded directly in onBindView, not in a posted task, and
                // loops from the bundled asset.
                PAGFile handPagFile = PAGFile.Load(MindApplication.getInstance().getAssets(), "tran_guide_clean_hand_animations.pag");
                itemDataViewHolder.handPagView.setVisibility(View.VISIBLE);
                itemDataViewHolder.handPagView.setComposition(handPagFile);
                itemDataViewHolder.handPagView.setRepeatCount(-1);
                itemDataViewHolder.handPagView.play();
            } else {
                // The other-time texts take their default colors from getTitleKeywordDefaultColor
                // and getSubtitleKeywordDefaultColor, not from fields named for the other-time
                // state.
                String unexecutedOtherTimeTitle = data.getUnexecutedOtherTimeTitle();
                if (showTransition && isNotSpecialVersion()) {
                    itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                } else if (!StringUtils.isEmpty(data.getTitleKeywordDefaultColor())) {
                    itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor(data.getTitleKeywordDefaultColor()));
                }
                try {
                    if (TextUtils.isEmpty(unexecutedOtherTimeTitle)) {
                        itemDataViewHolder.titleView.setText("");
                    } else {
                        String unexecutedOtherTimeTitleKeywordColor;
                        if (!TextUtils.isEmpty(data.getUnexecutedOtherTimeTitleKeywordColor())) {
                            unexecutedOtherTimeTitleKeywordColor = data.getUnexecutedOtherTimeTitleKeywordColor();
                        } else {
                            unexecutedOtherTimeTitleKeywordColor = "#FFFFFF";
                        }
                        if (showTransition && isNotSpecialVersion()) {
                            itemDataViewHolder.titleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                            itemDataViewHolder.titleView.setText(unexecutedOtherTimeTitle);
                        } else {
                            // As in the first-time branch, the title is highlighted whenever the
                            // keyword is non-null, with no check that the title contains it.
                            if (data.getUnexecutedOtherTimeTitleKeyword() != null) {
                                itemDataViewHolder.titleView.setText(HighlightUtils.instance.highlight(unexecutedOtherTimeTitle, data.getUnexecutedOtherTimeTitleKeyword(), unexecutedOtherTimeTitleKeywordColor));
                            } else {
                                itemDataViewHolder.titleView.setText(unexecutedOtherTimeTitle);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger.log("Kestrel", TAG + " exception = " + e.getMessage());
                }
                String unexecutedOtherTimeSubtitle = data.getUnexecutedOtherTimeSubtitle();
                if (showTransition && isNotSpecialVersion()) {
                    itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                } else if (!StringUtils.isEmpty(data.getSubtitleKeywordDefaultColor())) {
                    itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor(data.getSubtitleKeywordDefaultColor()));
                }
                try {
                    if (TextUtils.isEmpty(unexecutedOtherTimeSubtitle)) {
                        itemDataViewHolder.subtitleView.setText("");
                    } else {
                        String unexecutedOtherTimeSubtitleKeywordColor;
                        if (!TextUtils.isEmpty(data.getUnexecutedOtherTimeSubtitleKeywordColor())) {
                            unexecutedOtherTimeSubtitleKeywordColor = data.getUnexecutedOtherTimeSubtitleKeywordColor();
                        } else {
                            unexecutedOtherTimeSubtitleKeywordColor = "#FFFFFF";
                        }
                        if (showTransition && isNotSpecialVersion()) {
                            itemDataViewHolder.subtitleView.setTextColor(ColorUtils.instance.parseColor("#ffffff"));
                            itemDataViewHolder.subtitleView.setText(unexecutedOtherTimeSubtitle);
                        } else {
                            // The subtitle is highlighted only when the keyword occurs in it.
                            if (data.getUnexecutedOtherTimeSubtitleKeyword() != null && unexecutedOtherTimeSubtitle.contains(data.getUnexecutedOtherTimeSubtitleKeyword())) {
                                itemDataViewHolder.subtitleView.setText(HighlightUtils.instance.highlight(unexecutedOtherTimeSubtitle, data.getUnexecutedOtherTimeSubtitleKeyword(), unexecutedOtherTimeSubtitleKeywordColor));
                            } else {
                                itemDataViewHolder.subtitleView.setText(unexecutedOtherTimeSubtitle);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger.log("Kestrel", TAG + " exception = " + e.getMessage());
                }
                itemDataViewHolder.actionButton.setText(data.getUnexecutedButtonText());
                if (!StringUtils.isEmpty(data.getUnexecutedButtonTextColor())) {
                    itemDataViewHolder.actionButton.setTextColor(ColorUtils.instance.parseColor(data.getUnexecutedButtonTextColor()));
                }
                int unexecutedButtonBackgroundColor = ColorUtils.instance.parseColorOrDefault(data.getUnexecutedButtonBackgroundColor(), "#ff4b1f");
                if (context.getResources().getBoolean(R.bool.main_banner_unexecuted_btn_outline)) {
                    itemDataViewHolder.actionButton.getShapeDrawableBuilder()
                            .setSolidGradientColors(0, 0)
                            .setStrokeGradientColors(unexecutedButtonBackgroundColor, unexecutedButtonBackgroundColor)
                            .setStrokeSize(context.getResources().getDimensionPixelSize(R.dimen.main_banner_btn_stroke_unexecuted))
                            .intoBackground();
                } else {
                    itemDataViewHolder.actionButton.getShapeDrawableBuilder()
                            .setSolidGradientColors(unexecutedButtonBackgroundColor, unexecutedButtonBackgroundColor)
                            .setStrokeSize(context.getResources().getDimensionPixelSize(R.dimen.main_banner_btn_stroke_unexecuted))
                            .intoBackground();
                }

                String badgeText =
                        BadgeUtils.buildBadgeText(data, data.getBtnBadge(), "", data.getBtnBadgeMinValue(), data.getBtnBadgeMaxValue(), null);
                if (TextUtils.isEmpty(badgeText)) {
                    itemDataViewHolder.markView.setVisibility(View.GONE);
                } else {
                    itemDataViewHolder.markView.setVisibility(View.VISIBLE);
                    itemDataViewHolder.markView.setText(badgeText);
                }
                stopButtonAnim(itemDataViewHolder.actionButton);
                PAGFile handPagFile = PAGFile.Load(MindApplication.getInstance().getAssets(), "tran_guide_clean_hand_animations.pag");
                itemDataViewHolder.handPagView.setVisibility(View.VISIBLE);
                itemDataViewHolder.handPagView.setComposition(handPagFile);
                itemDataViewHolder.handPagView.setRepeatCount(-1);
                itemDataViewHolder.handPagView.play();
            }

            // DEVICE_TYPE_16 hides its icon while uncleaned; the cleaned branch makes it visible
            // again.
            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_16) {
                if (itemDataViewHolder.iconImage != null) {
                    itemDataViewHolder.iconImage.setVisibility(View.GONE);
                }
            }
        }
        // Records in the bean the text actually shown, after placeholders, keyword choice and
        // transition mode have been applied. toString keeps only the characters, so any highlight
        // span is dropped.
        data.setIsTitle(itemDataViewHolder.titleView.getText().toString());
        data.setIsTvCopy(itemDataViewHolder.subtitleView.getText().toString());
        // The overlay follows only showTransition, so it also appears on DEVICE_TYPE_01 to 03,
        // where the white text and highlight rules do not apply.
        itemDataViewHolder.overlayView.setVisibility(showTransition ? View.VISIBLE : View.GONE);
        // Runs after both state branches, so when the income display is on it can show markView
        // and replace badge text even on a cleaned item.
        showUserMark(data, itemDataViewHolder);
        // The wave view is optional. DEVICE_TYPE_32 stops it and every other type starts it,
        // whatever the clean state.
        if (itemDataViewHolder.waveView != null) {
            if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_32) {
                itemDataViewHolder.waveView.stopWave();
            } else {
                itemDataViewHolder.waveView.startWave();
            }
        }
        // For 16, 12 and 25 the background PAG plays only while uncleaned and is stopped and
        // hidden when cleaned. Every other type plays a looping background PAG in both states,
        // with a cleaned or uncleaned asset loaded directly in onBindView.
        if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_16 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_12 || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_25) {
            if (YSPUtils.isCleaned(data.getCleanType())) {
                if (itemDataViewHolder.backgroundPagView != null) {
                    itemDataViewHolder.backgroundPagView.stop();
                    itemDataViewHolder.backgroundPagView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (itemDataViewHolder.backgroundPagView != null) {
                    PAGFile backgroundPagFile = PAGFile.Load(MindApplication.getInstance().getAssets(), "banner_background_uncleaned_animations.pag");
                    itemDataViewHolder.backgroundPagView.setComposition(backgroundPagFile);
                    itemDataViewHolder.backgroundPagView.setRepeatCount(-1);
                    itemDataViewHolder.backgroundPagView.setVisibility(View.VISIBLE);
                    itemDataViewHolder.backgroundPagView.play();
                }
            }
        } else {
            if (itemDataViewHolder.backgroundPagView != null) {
                PAGFile backgroundPagFile;
                if (YSPUtils.isCleaned(data.getCleanType())) {
                    backgroundPagFile = PAGFile.Load(MindApplication.getInstance().getAssets(), "banner_background_cleaned_animations.pag");
                } else {
                    backgroundPagFile = PAGFile.Load(MindApplication.getInstance().getAssets(), "banner_background_uncleaned_animations.pag");
                }
                itemDataViewHolder.backgroundPagView.setVisibility(View.VISIBLE);
                itemDataViewHolder.backgroundPagView.setComposition(backgroundPagFile);
                itemDataViewHolder.backgroundPagView.setRepeatCount(-1);
                itemDataViewHolder.backgroundPagView.play();
            }
        }

        // A boolean resource gates the whole title swap. startAnim is also where the timer from an
        // earlier bind of the same clean type is disposed, so that disposal happens only when this
        // flag is true.
        if (context.getResources().getBoolean(R.bool.main_banner_toggle_anim)) {
            startAnim(data, itemDataViewHolder);
        }
    }

    /**
     * There is a single view type, and every holder inflates item_main_banner_4wdwifi through
     * BannerUtils.getView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CommonFunctionViewHolder4WdWifi(BannerUtils.getView(parent, R.layout.item_main_banner_4wdwifi));
    }

    /**
     * A null-safe stop, called in both states so a running button animation never carries over
     * from an earlier bind.
     */
    private void stopButtonAnim(ShapeAnimButton animButton) {
        if (animButton != null) {
            animButton.stopAnim();
        }
    }

    private void startButtonAnim(ShapeAnimButton animButton) {
        if (animButton != null) {
            animButton.startAnim(2, -1);
        }
    }

    /**
     * Returns false only for DEVICE_TYPE_01, 02 and 03. These types keep their bean colors and
     * keyword highlights even when showTransition is true.
     */
    private boolean isNotSpecialVersion() {
        return !(DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_01
                || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_02
                || DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_03);
    }

    /**
     * While this item is the selected, not yet cleaned one, swaps the title and the
     * banner animation every few seconds.
     */
    private void startAnim(MainBannerBean4Wdwifi data, CommonFunctionViewHolder4WdWifi commonFunctionViewHolder) {
        // Cancels any slide still running on the three views, so a swap begun by an earlier timer
        // does not finish after this rebind.
        TextureView pagAnimView = commonFunctionViewHolder.pagAnimView;
        if (pagAnimView != null) {
            pagAnimView.clearAnimation();
        }
        TextView titleView = commonFunctionViewHolder.titleView;
        if (titleView != null) {
            titleView.clearAnimation();
        }
        ImageView bannerImage = commonFunctionViewHolder.bannerImage;
        if (bannerImage != null) {
            bannerImage.clearAnimation();
        }
        int cleanType = data.getCleanType();
        // A fresh bean is made when the map has none for this clean type; it is stored back only
        // if a timer is started below.
        WfysswdsBannerAnimBean bean = animBeanMap.get(cleanType);
        if (bean == null) {
            bean = new WfysswdsBannerAnimBean();
        }
        Disposable disposable = bean.getDisposable();
        // Captured once here for the whole subscription. When they are null, playSwitchAnim builds
        // new translations on every tick, because it never stores them back into the bean.
        Animation enterAnimation = bean.getEnterAnimation();
        Animation exitAnimation = bean.getExitAnimation();
        // The earlier timer for this clean type is disposed even when the item is no longer
        // selected or is now cleaned, so rebinding such an item stops its toggling.
        if (disposable != null) {
            disposable.dispose();
        }
        Logger.log(TAG, "methodName = startAnim, selectCleanType = " + selectCleanType + ",cleanType = " + cleanType);
        // Only the selected, uncleaned item gets a timer. TimerUtils.interval(0L, 3L) feeds each
        // tick into toggleViews, together with this bind's holder, bean and animations.
        if (selectCleanType == cleanType && !YSPUtils.isCleaned(cleanType)) {
            bean.setDisposable(TimerUtils.interval(0L, 3L)
                    .subscribe(tick -> toggleViews(commonFunctionViewHolder, data, enterAnimation, exitAnimation, tick)));
            animBeanMap.put(cleanType, bean);
        }
    }

    /**
     * The slide-out height in dp for the exit animation: 40 for DEVICE_TYPE_12 and 80 otherwise;
     * playSwitchAnim converts it to pixels with DpUtils.dp2px.
     */
    private int getExitDistance() {
        if (DeviceTypeConfig.CURRENT_DEVICE_TYPE == DeviceTypeConfig.DEVICE_TYPE_12) {
            return 40;
        }
        return 80;
    }

    /**
     * Each timer tick swaps one animated view with the title. bannerImage is the animated view
     * only when isUnexecutedAnimatorPag() is false, getUnexecutedAnimatorPath() is non-empty and
     * the item has data; otherwise pagAnimView is used. If bannerImage, pagAnimView or titleView is
     * null, the tick does nothing.
     */
    private void toggleViews(CommonFunctionViewHolder4WdWifi commonFunctionViewHolder, MainBannerBean4Wdwifi data,
            Animation enterAnimation, Animation exitAnimation, Long tick) throws Exception {
        if (commonFunctionViewHolder.bannerImage != null && commonFunctionViewHolder.pagAnimView != null
                && commonFunctionViewHolder.titleView != null) {
            View animView;
            // Mirrors the uncleaned binding, which is the only state that runs the timer:
            // bannerImage holds the animation exactly when that binding showed a still image, and
            // pagAnimView holds it otherwise.
            if (!data.isUnexecutedAnimatorPag() && !TextUtils.isEmpty(data.getUnexecutedAnimatorPath())
                    && !data.isNoData()) {
                animView = commonFunctionViewHolder.bannerImage;
            } else {
                animView = commonFunctionViewHolder.pagAnimView;
            }
            // Alternates on visibility, and the tick value is not used. At the first tick the
            // animated view is visible, so it slides out and is hidden while the title slides in;
            // at the next tick the title is visible, so it slides out and the animated view slides
            // back in.
            if (animView.getVisibility() == View.VISIBLE) {
                playSwitchAnim(commonFunctionViewHolder.titleView, animView, enterAnimation, exitAnimation);
            } else {
                playSwitchAnim(animView, commonFunctionViewHolder.titleView, enterAnimation, exitAnimation);
            }
        }
    }

    /**
     * Slides {@code exitView} out; when done it is hidden and {@code enterView} slides in.
     */
    private void playSwitchAnim(View enterView, View exitView, Animation enterAnimation, Animation exitAnimation) {
        // The default exit moves only on Y, from its own position to dp2px(getExitDistance())
        // pixels above it, so it goes up 80 dp, or 40 dp on DEVICE_TYPE_12.
        if (exitAnimation == null) {
            exitAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                    Animation.RELATIVE_TO_SELF, 0.0F, Animation.ABSOLUTE, -DpUtils.dp2px(getExitDistance()));
        }
        if (enterAnimation == null) {
            // The default enter starts dp2px(40) pixels below its place and rises to its own
            // position, with no X movement.
            enterAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                    Animation.ABSOLUTE, DpUtils.dp2px(40.0F), Animation.RELATIVE_TO_SELF, 0.0F);
        }
        // enterAnimation may be reassigned above, so an effectively final copy is needed for the
        // listener to capture it.
        Animation finalEnterAnimation = enterAnimation;
        // Setting a listener replaces any listener left on a reused exit animation from the bean,
        // so only the views of the current swap react when it ends.
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The exiting view is hidden only once its slide has ended, and the entering view
                // becomes visible then and starts its own slide, so the two slides run one after
                // the other.
                exitView.setVisibility(View.INVISIBLE);
                enterView.setVisibility(View.VISIBLE);
                enterView.startAnimation(finalEnterAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        // With 800 ms to exit and 500 ms to enter, one full swap takes about 1300 ms.
        // setFillBefore(true) applies each animation's starting transform before the animation
        // begins.
        enterAnimation.setDuration(500L);
        enterAnimation.setFillBefore(true);
        exitAnimation.setDuration(800L);
        exitAnimation.setFillBefore(true);
        // Only the exit animation is started here; the enter animation is started from its end
        // callback.
        exitView.startAnimation(exitAnimation);
    }

    private void showUserMark(MainBannerBean4Wdwifi data, CommonFunctionViewHolder4WdWifi commonFunctionViewHolder) {
        // The whole mark is skipped while the income display setting is off; markView then keeps
        // whatever the badge logic set.
        if (!CleanConfigUtils.getInstance().isMainPageIncomeDisplay()) {
            Logger.log("showMark", " isMainPageIncomeDisplay is false");
            return;
        }
        // The mark text is cached in the bean. When it is empty, it is fetched from UserTraceUtils
        // with argument 0 and stored, so later binds of the same bean reuse it without fetching
        // again.
        String userMarkText = data.getUserMarkText();
        if (TextUtils.isEmpty(userMarkText)) {
            userMarkText = UserTraceUtils.instance.getUserMarkText(0);
            data.setUserMarkText(userMarkText);
        }
        // When the text is still empty after that lookup, markView is left as the badge logic set
        // it.
        if (!TextUtils.isEmpty(userMarkText)) {
            commonFunctionViewHolder.markView.setVisibility(View.VISIBLE);
            commonFunctionViewHolder.markView.setText(userMarkText);
        }
    }
}
