/*
 * Pins down the conditions each check weighs: time and water in mode 1, storms and Toxic_Rain, sky
 * cover, beacon tier and distance, helmet wear, and how food effect lists are read. Several tests
 * set World_Modes to 2 so that only the condition under test decides, because any mode other than
 * 1 skips DayNightDamage.
 */
package me.GarveNex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules that the features rest on, grouped. */
class RulesTest {

	@Test
	void dayNightAndWaterDecideInMode1AndABoatKeepsWaterHarmless() throws Exception {
		StandInServer server = new StandInServer();
		// Mode 1 at time 0: the check at tick 200 finds no danger.
		assertTrue(server.feed("join Alex", "tick 200", "status Alex").contains("effects []"));
		// The next check, at tick 300, runs at night and poisons.
		assertTrue(server.feed("time 13000", "tick 100", "status Alex").contains("effects [POISON:99:0]"));
		// Back to day and standing in water, but in a boat.
		server.feed("time 1000", "set 0 64 0 WATER", "boat Alex on", "move Alex 0.5 64 0.5", "tick 100");
		assertTrue(server.feed("status Alex").contains("effects []"));
	}

	@Test
	void inAStormOnlyToxicRainDecides() throws Exception {
		StandInServer server = new StandInServer("Toxic_Rain: false");
		assertTrue(server.feed("storm on", "time 13000", "join Alex", "tick 200", "status Alex").contains("effects []"));
	}

	@Test
	void aRoofAndAClosedTrapdoorHideTheSkyAndTheWarningComesAgainAfterShelter() throws Exception {
		StandInServer server = new StandInServer("World_Modes: {world: 2}");
		// Glass six blocks above the feet still covers the sky.
		server.feed("set 0 70 0 GLASS", "join Alex", "tick 200");
		assertTrue(server.feed("status Alex").contains("effects []"));
		// With the glass gone, a trapdoor just over the head with data 4 leaves the check
		// poisoning.
		server.feed("set 0 70 0 AIR", "set 0 65 0 OAK_TRAPDOOR 4", "tick 100");
		assertTrue(server.feed("status Alex").contains("effects [POISON:99:0]"));
		// With data 0 the same trapdoor hides the sky, so the check does not poison and Message
		// clears its shown flag.
		assertFalse(server.feed("set 0 65 0 OAK_TRAPDOOR 0", "tick 100", "status Alex").contains("POISON"));
		// Because that safe check cleared the flag, the next poisoning warns again.
		assertTrue(server.feed("set 0 65 0 AIR", "tick 100").contains("The air is toxic"));
	}

	@Test
	void aBeaconProtectsOnlyWithinTheDistanceOfItsTier() throws Exception {
		StandInServer server = new StandInServer("World_Modes: {world: 2}");
		assertTrue(server.feed("set 10 64 0 BEACON 0", "join Alex", "tick 200", "status Alex").contains("POISON"));
		// Same place, tier 1 instead of 0: the check at tick 300 no longer poisons.
		assertFalse(server.feed("set 10 64 0 BEACON 1", "tick 150", "status Alex").contains("POISON"));
	}

	@Test
	void theNearestBeaconDecidesAndOneThatIsGoneProtectsNoMore() throws Exception {
		StandInServer server = new StandInServer("World_Modes: {world: 2}");
		// The stand-in scans the far tier-0 beacon after the near tier-1 one.
		assertTrue(server.feed("set 16 64 0 BEACON 1", "set -50 64 0 BEACON 0", "join Alex", "tick 200", "status Alex").contains("effects []"));
		server.feed("set -50 64 0 AIR", "move Alex 100 64 100", "tick 150");
		// Checks run at 200, 300 and 400, and this tick 50 ends at exactly 400, so the poison is
		// fresh at 99.
		assertTrue(server.feed("set 16 64 0 AIR", "move Alex 0.5 64 0.5", "tick 50", "status Alex").contains("effects [POISON:99:0]"));
	}

	@Test
	void aVanillaHelmetWearsByDurabilityUntilItBreaks() throws Exception {
		StandInServer server = new StandInServer("World_Modes: {world: 2}");
		server.feed("join Alex", "helmet Alex LEATHER_HELMET", "tick 6000");
		// From tick 200 to 6000 there are 59 checks, enough to break a leather helmet, after which
		// a check poisons.
		assertTrue(server.feed("status Alex").contains("helmet none effects [POISON:99:0]"));
	}

	@Test
	void aBlockHelmetWearsByItsLoreUntilItBreaks() throws Exception {
		// With two durability lost one per check, the check at 200 leaves 1, the one at 300 leaves
		// 0, and the one at 400 breaks the helmet.
		StandInServer server = new StandInServer("World_Modes: {world: 2}", "GLASS: 2", "GLASS_Damage: 1");
		assertTrue(server.feed("join Alex", "helmet Alex GLASS", "tick 200").contains("[action bar Alex] 1 durability remains..."));
		assertTrue(server.feed("status Alex").contains("helmet GLASS damage 0 lore [Used as helmet, Durability left: 1]"));
		assertTrue(server.feed("tick 100").contains("[action bar Alex] 0 durability remains..."));
		assertTrue(server.feed("tick 100").contains("[action bar Alex] Your helmet broke!"));
		assertTrue(server.feed("status Alex").contains("helmet none"));
	}

	@Test
	void aFoodWhoseFlagIsOffAndAnUnknownEffectNameApplyNothing() throws Exception {
		StandInServer server = new StandInServer("Toxic_Raw_Beef_Effects: [NOT_AN_EFFECT:100:0, WEAKNESS:100:0]");
		// Toxic_Apple is not set in this config, so the apple applies nothing.
		assertTrue(server.feed("join Alex", "eat Alex APPLE", "status Alex").contains("effects []"));
		assertTrue(server.feed("eat Alex BEEF", "status Alex").contains("effects [WEAKNESS:100:0]"));
	}
}
