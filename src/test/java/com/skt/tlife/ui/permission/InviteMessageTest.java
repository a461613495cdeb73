package com.skt.tlife.ui.permission;

import static org.junit.Assert.assertEquals;

import com.skt.core.serverinterface.command.mission.MissionDetailRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The friend invitation a mission sends: the link the friend's app opens, and its title. */
@RunWith(RobolectricTestRunner.class)
public class InviteMessageTest {

    @Test
    public void inviteCarriesTheMissionRoomAndItsTitle() {
        // as the mission detail builds it: mission, benefit, coupon, rank, room, theme, benefit name
        MissionDetailRequest mission = ViralMessageSender.createMission("M008", "B004", "C004", "2", "1005",
                "Spring", "Popcorn combo free");

        assertEquals("channel=KKO&main=MI&cpnId=C004&beId=B004&msId=M008&setRank=2&usrSelectSeq=1005",
                ViralMessageSender.buildInviteMessage(mission));
        assertEquals("Spring / Popcorn combo free", ViralMessageSender.makeMissionTitle(mission));
        // without a theme the title is the benefit name alone
        assertEquals("Popcorn combo free", ViralMessageSender.makeMissionTitle(
                ViralMessageSender.createMission("M008", "B004", "C004", "2", "1005", "", "Popcorn combo free")));
    }
}
