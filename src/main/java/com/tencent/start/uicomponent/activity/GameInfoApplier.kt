/*
 * Parses a game-info JSON response and applies it to the launch screen, then hands the parsed game
 * config on to authentication. The applier is invoked like a lambda with an activity; that
 * activity supplies the Glide and Toast context, while every view lookup and every piece of shared
 * state goes through listener.loader.activity. The first entry of data.game_infos drives the whole
 * flow: its ext_fields.ext_info string is parsed a second time as JSON, and that nested document
 * themes images, text colors, backgrounds and a clickable image pager. Either an empty game list
 * or a failed GameInfoParser parse shows a toast and calls exit(1) on the loader's activity.
 */
package com.tencent.start.uicomponent.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.gameinfo.GameInfoParser
import com.tencent.start.uicomponent.view.QuickPageAdapter
import com.tencent.start.uicomponent.view.ViewPagerIndicator

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Implements the function type (StartZennoRioActivity) -> Unit, so callers can run it with
 * applier(activity); it keeps the listener and the raw response string until then.
 */
internal class GameInfoApplier(
    internal val listener: GameListListener,
    private val response: String
) : (StartZennoRioActivity) -> Unit {

    /**
     * Runs top to bottom exactly once per call: parse the response, theme the views if ext_info
     * exists, then parse the game config and either authenticate or exit.
     */
    override fun invoke(activity: StartZennoRioActivity) {
        // Logs the entire raw response at info level before any parsing takes place.
        StartLog.i(TAG, "fetchGame = $response")
        val json = Json.Default
        // The !! calls throw a NullPointerException when "data" or "game_infos" is missing, and
        // nothing in this method catches it.
        val data = json.parseToJsonElement(response).jsonObject["data"]!!
        val gameInfo = data.jsonObject["game_infos"]!!
        // Only the first element of game_infos is used. An empty array shows the
        // invalid-launch-parameter toast with the activity's gameId, calls exit(1), and returns
        // before any view is touched.
        val jsonObject = gameInfo.jsonArray.firstOrNull()?.jsonObject ?: run {
            Toast.makeText(activity, listener.loader.activity.getString(R.string.start_cloud_game_launch_param_invalid_reason, listener.loader.activity.gameId), Toast.LENGTH_SHORT).show()
            listener.loader.activity.exit(1)
            return
        }
        // ext_fields is required here too, since !! throws if it is absent.
        val extFieldJsonString = jsonObject["ext_fields"]!!
        // ext_info is itself a JSON document stored as a string
        val extInfoString = extFieldJsonString.jsonObject["ext_info"]?.jsonPrimitive?.content
        // Stays null when ext_info is absent; the theming block below is then skipped, but
        // GameInfoParser still runs with a null ext object.
        val extFieldJsonObject = extInfoString?.let { str ->
            json.parseToJsonElement(str)
        }

        // Each color setting sits in its own runCatching, so a missing or malformed value only
        // logs a warning and leaves that view unchanged while the steps after it still run. A
        // missing key becomes an empty string, which Color.parseColor rejects with
        // IllegalArgumentException.
        if (extFieldJsonObject != null) {
            // Glide is given the icon URL string, with an empty string used when the key is
            // absent.
            runCatching {
                val navGameIcon = extFieldJsonObject.jsonObject["sdk_nav_game_icon"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "navGameIcon = $navGameIcon")
                Glide.with(activity)
                    .load(navGameIcon)
                    .into(listener.loader.activity.findViewById<ImageView>(R.id.iv_nav_game_icon))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_pager_indicator_normal_color sdk_pager_indicator_select_color", it)
            }

            // Unlike most steps, this image load and the buy-VIP and billboard loads below are not
            // wrapped in runCatching, so an exception thrown by one of them leaves invoke.
            val headerBackground = extFieldJsonObject.jsonObject["sdk_header_background"]?.jsonPrimitive?.content
                ?: ""
            StartLog.i(TAG, "headerBackground = $headerBackground")
            Glide.with(activity)
                .load(headerBackground)
                .into(listener.loader.activity.findViewById<ImageView>(R.id.header_bg))

            // Colors go through Color.parseColor, so values such as "#RRGGBB" or a named color are
            // expected.
            runCatching {
                val nickNameTextColor = extFieldJsonObject.jsonObject["sdk_nick_text_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "nickNameTextColor = $nickNameTextColor")
                (listener.loader.activity.findViewById(R.id.tv_title) as TextView).setTextColor(Color.parseColor(nickNameTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_nick_text_color", it)
            }

            // The normal dot color is parsed and set before the selected one, so a bad normal
            // color also skips the selected color. When a key is absent, the fixed fallback
            // strings are passed in place of an empty one.
            runCatching {
                val pagerIndicatorNormalColor = extFieldJsonObject.jsonObject["sdk_pager_indicator_normal_color"]?.jsonPrimitive?.content
                    ?: "#000"
                val pagerIndicatorSelectColor = extFieldJsonObject.jsonObject["sdk_pager_indicator_select_color"]?.jsonPrimitive?.content
                    ?: "#FFF"
                StartLog.i(TAG, "pagerIndicatorNormalColor = $pagerIndicatorNormalColor")
                StartLog.i(TAG, "pagerIndicatorSelectColor = $pagerIndicatorSelectColor")
                (listener.loader.activity.findViewById(R.id.vpi_bottom) as ViewPagerIndicator).setDotNormalColor(Color.parseColor(pagerIndicatorNormalColor))
                (listener.loader.activity.findViewById(R.id.vpi_bottom) as ViewPagerIndicator).setDotSelectedColor(Color.parseColor(pagerIndicatorSelectColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_pager_indicator_normal_color sdk_pager_indicator_select_color", it)
            }

            runCatching {
                val headerScrollBgColor = extFieldJsonObject.jsonObject["sdk_header_scroll_bg_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "headerScrollBgColor = $headerScrollBgColor")
                // The parsed color is stored on the loader's activity as highlightColor and then
                // read back for the mask background, so the assignment has to come first. Other
                // code can read that activity field afterwards.
                listener.loader.activity.highlightColor  = Color.parseColor(headerScrollBgColor)
                listener.loader.activity.findViewById<ConstraintLayout>(R.id.cl_top_mask).background = ColorDrawable(listener.loader.activity.highlightColor)
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_header_scroll_bg_color", it)
            }

            // A single URL feeds both buy-VIP background views.
            val headerBuyVipBackground = extFieldJsonObject.jsonObject["sdk_buy_vip_bg"]?.jsonPrimitive?.content
                ?: ""
            StartLog.i(TAG, "headerBuyVipBackground = $headerBuyVipBackground")
            Glide.with(activity)
                .load(headerBuyVipBackground)
                .into(listener.loader.activity.findViewById<ImageView>(R.id.iv_buy_vip_bg))
            Glide.with(activity)
                .load(headerBuyVipBackground)
                .into(listener.loader.activity.findViewById<ImageView>(R.id.iv_buy_vip_bg2))

            // Both buy-VIP buttons get the same color; if parsing fails, neither is changed.
            runCatching {
                val headerBuyVipTextColor = extFieldJsonObject.jsonObject["sdk_buy_vip_text_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "headerBuyVipTextColor = $headerBuyVipTextColor")
                listener.loader.activity.findViewById<TextView>(R.id.btn_buy_vip).setTextColor(Color.parseColor(headerBuyVipTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.btn_buy_vip2).setTextColor(Color.parseColor(headerBuyVipTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_buy_vip_text_color", it)
            }

            // Every view here is set with the same parsed color. Because the parse happens per
            // call, a bad value fails on the first setter and none of the six views change.
            runCatching {
                val freeTimeTextColor = extFieldJsonObject.jsonObject["sdk_free_time_text_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "freeTimeTextColor = $freeTimeTextColor")
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_time_title).setTextColor(Color.parseColor(freeTimeTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_time_title2).setTextColor(Color.parseColor(freeTimeTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_hour_text).setTextColor(Color.parseColor(freeTimeTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_hour_text2).setTextColor(Color.parseColor(freeTimeTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_minute_text).setTextColor(Color.parseColor(freeTimeTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_minute_text2).setTextColor(Color.parseColor(freeTimeTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_free_time_text_color", it)
            }

            runCatching {
                val freeTimeHighlightTextColor = extFieldJsonObject.jsonObject["sdk_free_time_highlight_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "freeTimeHighlightTextColor = $freeTimeHighlightTextColor")
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_hour).setTextColor(Color.parseColor(freeTimeHighlightTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_hour2).setTextColor(Color.parseColor(freeTimeHighlightTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_minute).setTextColor(Color.parseColor(freeTimeHighlightTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_title_minute2).setTextColor(Color.parseColor(freeTimeHighlightTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_time_detail).setTextColor(Color.parseColor(freeTimeHighlightTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_free_time_detail2).setTextColor(Color.parseColor(freeTimeHighlightTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_free_time_highlight_color", it)
            }

            // The two colors are parsed separately, at the point of use. A valid vipTextColor with
            // a bad expire-date color therefore still recolors tv_vip and tv_vip2 before the
            // exception stops the block.
            runCatching {
                val vipTextColor = extFieldJsonObject.jsonObject["sdk_vip_text_color"]?.jsonPrimitive?.content
                    ?: ""
                val vipExpireDateTextColor = extFieldJsonObject.jsonObject["sdk_vip_expire_date_text_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "vipTextColor = $vipTextColor")
                StartLog.i(TAG, "vipExpireDateTextColor = $vipExpireDateTextColor")
                listener.loader.activity.findViewById<TextView>(R.id.tv_vip).setTextColor(Color.parseColor(vipTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_vip2).setTextColor(Color.parseColor(vipTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_vip_expire_date).setTextColor(Color.parseColor(vipExpireDateTextColor))
                listener.loader.activity.findViewById<TextView>(R.id.tv_vip_expire_date2).setTextColor(Color.parseColor(vipExpireDateTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_vip_text_color,sdk_vip_expire_date_text_color", it)
            }

            // Collects one ImageView per pager entry. Each click handler captures this same list
            // and passes it to GameListDialogTask, so the list must be complete before any page is
            // tapped.
            val imageViewList = mutableListOf<View>()
            // sdk_pager is itself a JSON array stored as a string, so it gets a third parse. If it
            // is absent, the list stays empty and the adapter below is created with no pages.
            extFieldJsonObject.jsonObject["sdk_pager"]?.jsonPrimitive?.content
                ?.let { str -> json.parseToJsonElement(str) }
                ?.jsonArray
                ?.forEach { pager: JsonElement ->
                    val image = pager.jsonObject["image"]!!.jsonPrimitive.content
                    // Each entry needs an "image" field, because !! throws outside any
                    // runCatching. A missing "url" becomes an empty string.
                    val url = pager.jsonObject["url"]?.jsonPrimitive?.content
                        ?: ""
                    StartLog.i(TAG, "image = $image, url = $url")
                    imageViewList.add(listener.loader
                            .activity.findViewById<ViewPager>(R.id.vp_pager)
                            .context.run {
                                // The ImageView is built with the ViewPager's context, while Glide
                                // is bound to the invoked activity.
                                ImageView(this).apply {
                                    Glide.with(activity)
                                        .load(image)
                                        .into(this)
                                    onClick {
                                        // Passes the tapped page's URL, this applier, the invoked
                                        // activity and the whole page list, then invokes the task
                                        // with the clicked ImageView.
                                        GameListDialogTask(url, this@GameInfoApplier, activity, imageViewList).invoke(this)
                                    }
                                }
                            })
                }

            // Installed even when imageViewList is empty; the adapter is created after the forEach
            // has filled the list.
            val viewPagerCustomDurationScroll = QuickPageAdapter(imageViewList)
            (listener.loader.activity.findViewById(R.id.vp_pager) as ViewPager).adapter = viewPagerCustomDurationScroll

            val gameBillBoardBackground = extFieldJsonObject.jsonObject["sdk_game_billboard"]?.jsonPrimitive?.content
                ?: ""
            StartLog.i(TAG, "billboardBackground = $gameBillBoardBackground")
            Glide.with(activity)
                .load(gameBillBoardBackground)
                .into(listener.loader.activity.findViewById<ImageView>(R.id.iv_big_bg))

            // A bad or missing color leaves ll_content_bg with its layout background.
            runCatching {
                val contentBgColor = extFieldJsonObject.jsonObject["sdk_content_bg_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "contentBgColor = $contentBgColor")
                (listener.loader.activity.findViewById(R.id.ll_content_bg) as LinearLayout).setBackgroundColor(Color.parseColor(contentBgColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_content_bg_color", it)
            }

            // The icon load comes before the text color, so an invalid text color still leaves the
            // icon load already started.
            runCatching {
                val feedbackIconLeft = extFieldJsonObject.jsonObject["sdk_feedback_icon_left"]?.jsonPrimitive?.content
                    ?: ""
                val feedbackTextColor = extFieldJsonObject.jsonObject["sdk_feedback_text_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "feedbackIconLeft = $feedbackIconLeft")
                StartLog.i(TAG, "feedbackTextColor = $feedbackTextColor")
                Glide.with(activity)
                    .load(feedbackIconLeft)
                    .into(listener.loader.activity.findViewById<ImageView>(R.id.iv_feedback_left_icon))
                listener.loader.activity.findViewById<TextView>(R.id.tv_feedback).setTextColor(Color.parseColor(feedbackTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_feedback_icon_left sdk_feedback_text_color", it)
            }

            // view_bottom is cast to ImageView here, so a layout where it is another view type
            // throws ClassCastException, which this runCatching catches.
            runCatching {
                val bottomBgColor = extFieldJsonObject.jsonObject["sdk_bottom_bg_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "bottomBgColor = $bottomBgColor")
                (listener.loader.activity.findViewById(R.id.view_bottom) as ImageView).setBackgroundColor(Color.parseColor(bottomBgColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_bottom_bg_color", it)
            }

            // Loads the normal-state background into the wide start button.
            runCatching {
                val bottomStartBgNormal = extFieldJsonObject.jsonObject["sdk_bottom_start_bg_normal"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "bottomStartBgNormal = $bottomStartBgNormal")
                Glide.with(activity)
                    .load(bottomStartBgNormal)
                    .into(listener.loader.activity.findViewById<ImageView>(R.id.btn_start_special_wide))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_bottom_start_bg_normal", it)
            }

            // Both labels of the wide start button share a single color.
            runCatching {
                val bottomStartTextColor = extFieldJsonObject.jsonObject["sdk_bottom_start_text_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "bottomStartTextColor = $bottomStartTextColor")
                (listener.loader.activity.findViewById(R.id.text_btn_start_special_wide_1) as TextView).setTextColor(Color.parseColor(bottomStartTextColor))
                (listener.loader.activity.findViewById(R.id.text_btn_start_special_wide_2) as TextView).setTextColor(Color.parseColor(bottomStartTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_bottom_start_text_color", it)
            }

            // The maintain-state background goes to v_maintain_big.
            runCatching {
                val bottomStartBgMaintain = extFieldJsonObject.jsonObject["sdk_bottom_maintain_bg_normal"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "bottomStartBgMaintain = $bottomStartBgMaintain")
                Glide.with(activity)
                    .load(bottomStartBgMaintain)
                    .into(listener.loader.activity.findViewById<ImageView>(R.id.v_maintain_big))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_bottom_maintain_bg_normal", it)
            }

            // The second maintain line uses the highlight color and the first and third use the
            // plain one. If the plain color is bad, the block stops at line one and nothing
            // changes.
            runCatching {
                val bottomMaintainTextColor = extFieldJsonObject.jsonObject["sdk_bottom_maintain_text_color"]?.jsonPrimitive?.content
                    ?: ""
                val bottomMaintainHighlightTextColor = extFieldJsonObject.jsonObject["sdk_bottom_maintain_text_highlight_color"]?.jsonPrimitive?.content
                    ?: ""
                StartLog.i(TAG, "bottomMaintainTextColor = $bottomMaintainTextColor")
                StartLog.i(TAG, "bottomMaintainHighlightTextColor = $bottomMaintainHighlightTextColor")
                (listener.loader.activity.findViewById(R.id.tv_maintain_big_1) as TextView).setTextColor(Color.parseColor(bottomMaintainTextColor))
                (listener.loader.activity.findViewById(R.id.tv_maintain_big_2) as TextView).setTextColor(Color.parseColor(bottomMaintainHighlightTextColor))
                (listener.loader.activity.findViewById(R.id.tv_maintain_big_3) as TextView).setTextColor(Color.parseColor(bottomMaintainTextColor))
            }.onFailure {
                StartLog.w(TAG, "error parse sdk_bottom_maintain_text_color or sdk_bottom_maintain_text_highlight_color", it)
            }
        }

        // Runs whether or not ext_info was present, passing the first game object and the possibly
        // null ext object. When the parse succeeds, playInfo is stored on gameManager before
        // authenticate() is called.
        GameInfoParser.parseGame(jsonObject, extFieldJsonObject)?.let { config ->
            listener.loader.activity.gameManager.playInfo = config
            listener.loader.activity.authenticate()
        } ?: run {
            // A null parse result takes the same exit path as an empty game list: warn, show the
            // toast with gameId, then call exit(1).
            StartLog.w(TAG, "parseGameInfo error")
            Toast.makeText(activity, listener.loader.activity.getString(R.string.start_cloud_game_launch_param_invalid_reason, listener.loader.activity.gameId), Toast.LENGTH_SHORT).show()
            listener.loader.activity.exit(1)
        }
    }

    companion object {
        /**
         * The tag is shared by every log line written here.
         */
        private const val TAG = "SDKGameActivity"
    }
}
