/*
 * Lays out an anchor seat, a guest seat and six numbered seats, inflated from one layout, in a
 * horizontal grid of 4 columns and 2 rows. setSeatInfo maps player ids from a seat-index map onto
 * those seats, and bindSeat picks the empty or occupied background and stores the uid as each
 * seat's tag. refreshMicAnims reads the tags back and rebinds every seat, so it redraws from the
 * last setSeatInfo data while asking VoiceChannelManager for the current mute state. The tags are
 * defined from construction on, because initView ends with resetSeats.
 */
package com.h3d.qqx5.ui.view.pk_voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.annotation.Nullable;

import com.h3d.qqx5.model.pk_voice.event.CEventNotifyVoiceGlobalsPkDetailInfo;
import com.h3d.qqx5.model.voice.manager.VoiceChannelManager;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.HashMap;

public class VoiceYearGamePKSeatLayout extends GridLayout {
    private static final int ROW_COUNT = 2;
    private static final int COLUMN_COUNT = 4;
    VoiceYearGamePKSeatView anchorSeat;
    VoiceYearGamePKSeatView guestSeat;
    /**
     * Together with the anchor and guest seats this gives eight seats, matching ROW_COUNT ×
     * COLUMN_COUNT.
     */
    VoiceYearGamePKSeatView[] seats = new VoiceYearGamePKSeatView[6];

    public VoiceYearGamePKSeatLayout(Context context) {
        this(context, null);
    }

    public VoiceYearGamePKSeatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceYearGamePKSeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setColumnCount(COLUMN_COUNT);
        setRowCount(ROW_COUNT);
        // Horizontal orientation fills a row of four columns before moving on to the second row.
        setOrientation(GridLayout.HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.frame_year_game_pk_seat_other, this);
        anchorSeat = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_anchor);
        guestSeat = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_guest);
        seats[0] = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_1);
        seats[1] = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_2);
        seats[2] = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_3);
        seats[3] = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_4);
        seats[4] = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_5);
        seats[5] = (VoiceYearGamePKSeatView) findViewById(R.id.year_game_pk_seat_6);
        // Gives every seat the empty background and a null tag.
        resetSeats();
    }

    private void resetSeats() {
        bindSeat(anchorSeat, null);
        bindSeat(guestSeat, null);
        for (VoiceYearGamePKSeatView seat : seats) {
            bindSeat(seat, null);
        }
    }

    public void refreshMicAnims() {
        setMicAnimWithPlayer(anchorSeat);
        setMicAnimWithPlayer(guestSeat);
        for (VoiceYearGamePKSeatView seat : seats) {
            setMicAnimWithPlayer(seat);
        }
    }

    private void setMicAnimWithPlayer(VoiceYearGamePKSeatView seat) {
        if (seat == null) {
            return;
        }
        // A null or non-Integer tag becomes null, which bindSeat treats as an empty seat.
        Integer uid = seat.getTag() instanceof Integer ? (Integer)seat.getTag() : null;
        bindSeat(seat, uid);
    }

    /**
     * A null map resets every seat to empty; a key missing from the map makes get return null,
     * which leaves that seat empty.
     */
    public void setSeatInfo(@Nullable HashMap<Integer, Integer> playerIdList) {
        if (playerIdList == null) {
            resetSeats();
            return;
        }
        Integer anchor = playerIdList.get(CEventNotifyVoiceGlobalsPkDetailInfo.VoiceRoomSeat.VRS_Anchor.index());
        bindSeat(anchorSeat, anchor);
        Integer guest = playerIdList.get(CEventNotifyVoiceGlobalsPkDetailInfo.VoiceRoomSeat.VRS_Guest.index());
        bindSeat(guestSeat, guest);


        // The numbered seats use consecutive keys starting at VRS_First.index(); for example, if
        // that index is 2, seats[0] reads key 2 and seats[5] reads key 7.
        int index = CEventNotifyVoiceGlobalsPkDetailInfo.VoiceRoomSeat.VRS_First.index();
        for (int i = 0, size = seats.length; i < size; ++i) {
            Integer playerId = playerIdList.get(index + i);
            bindSeat(seats[i], playerId);
        }
    }

    private void bindSeat(VoiceYearGamePKSeatView seat, Integer uid) {
        if (seat == null) {
            return;
        }

        // Empty seats are marked by null, 0 or -1.
        if (uid == null || uid == 0 || uid == -1) {
            seat.applyBackground(R.drawable.bg_pkdzz_yeqian4, false);
        } else {
            // The mute state is passed as the running flag of applyBackground, so an occupied seat
            // whose player is muted starts its animations, while an unmuted or empty seat does
            // not.
            boolean isMuted = VoiceChannelManager.getInstance().isMuted(uid);
            seat.applyBackground(R.drawable.bg_pkdzz_yeqian3, isMuted);
        }
        // The uid is stored even when it marks an empty seat (null, 0 or -1), so a later refresh
        // takes the same branch.
        seat.setTag(uid);
    }
}
