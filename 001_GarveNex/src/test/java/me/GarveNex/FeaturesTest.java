/*
 * Drives the plugin end to end: each test starts a fresh StandInServer, which wipes the plugins
 * folder and may write a config.yml, then feeds console commands and asserts on what was printed.
 * Time moves only with tick commands. A joined player's first check comes at tick 200, then one
 * every 100 ticks (20 ticks times 5 seconds in PoisonCheckTask), and status shows each effect's
 * remaining ticks.
 */
package me.GarveNex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** One test a feature of the plug-in, through the stand-in server's console. */
class FeaturesTest {

	@Test
	void enablePrintsTheBannerAndEachWorldAndItsTaskRuns() throws Exception {
		StandInServer server = new StandInServer();
		String enabled = server.feed();
		assertTrue(enabled.contains("estimated loops in 1 minute"));
		assertTrue(enabled.contains("Making world"));
		// With no player online, 1300 ticks must print nothing at all.
		assertEquals("", server.feed("tick 1300"));
	}

	@Test
	void reloadReadsTheFileAndSavesItBack() throws Exception {
		StandInServer server = new StandInServer();
		assertTrue(server.feed("toxicreload").contains("Reloaded ToxicWorld config."));
		assertTrue(Files.exists(StandInServer.CONFIG));
		// Written after the first reload, so the second toxicreload must read it back; the last
		// assertion shows that saving leaves exactly this one line in the file.
		StandInServer.writeConfig("Toxic_Apple: true");
		server.feed("toxicreload", "join Alex", "eat Alex APPLE");
		assertTrue(server.feed("status Alex").contains("effects [HUNGER:200:0]"));
		assertEquals("Toxic_Apple: true", new String(Files.readAllBytes(StandInServer.CONFIG)).trim());
	}

	@Test
	void joinStartsTheChecks200TicksLaterAndRegistersTheFoodListener() throws Exception {
		StandInServer server = new StandInServer();
		// Time 13000 makes mode 1 toxic, as RulesTest shows; at tick 199 no check has run yet, and
		// the one tick after reaches 200, the first check.
		assertTrue(server.feed("time 13000", "join Alex", "tick 199", "status Alex").contains("effects []"));
		assertTrue(server.feed("tick 1", "status Alex").contains("effects [POISON:99:0]"));
		assertTrue(server.feed("eat Alex BEEF", "status Alex").contains("HUNGER:300:1"));
	}

	@Test
	void quitStopsThatPlayersChecks() throws Exception {
		StandInServer server = new StandInServer();
		// A GLASS helmet takes the helmet path instead of poison, and its wear prints the
		// durability left.
		assertTrue(server.feed("time 13000", "join Alex", "helmet Alex GLASS", "tick 300").contains("durability remains"));
		// Once Alex has quit, run returns before rescheduling itself, so 500 more ticks print
		// nothing.
		assertEquals("", server.feed("quit Alex", "tick 500"));
	}

	@Test
	void toxicAirPoisonsAgainAndAgainAndWarnsOnce() throws Exception {
		StandInServer server = new StandInServer("World_Modes: {world: 2}");
		// Mode 2 is not 1, so the air is toxic whatever the time; the first check, at tick 200,
		// sends the warning.
		assertTrue(server.feed("join Alex", "tick 200").contains("[action bar Alex] The air is toxic, find shelter!"));
		// The check at 300 poisons again, but Message still holds the shown flag, so no second
		// warning; 50 ticks after that check the poison is down from 99 to 49.
		String again = server.feed("tick 150", "status Alex");
		assertFalse(again.contains("The air is toxic"));
		assertTrue(again.contains("effects [POISON:49:0]"));
	}

	@Test
	void aStormIsToxicByDay() throws Exception {
		StandInServer server = new StandInServer();
		// The time is still 0 here, which RulesTest shows is harmless in mode 1 without a storm.
		assertTrue(server.feed("storm on", "join Alex", "tick 200", "status Alex").contains("effects [POISON:99:0]"));
	}

	@Test
	void toxicWaterAppliesItsEffectsToThePlayerInItAndCountsAsToxic() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("set 0 64 0 WATER", "join Alex", "join Bea", "move Alex 0.5 64 0.5", "move Bea 5 64 5", "tick 200");
		// Only Alex stands in the water block; Bea, five blocks off in daylight, gets nothing.
		assertTrue(server.feed("status Alex").contains("effects [CONFUSION:99:0, POISON:99:0]"));
		assertTrue(server.feed("status Bea").contains("effects []"));
	}

	@Test
	void aBeaconCloseEnoughForItsTierKeepsTheAirOff() throws Exception {
		StandInServer server = new StandInServer();
		// A tier-1 beacon ten blocks along x keeps the night air off.
		assertTrue(server.feed("time 13000", "set 10 64 0 BEACON 1", "join Alex", "tick 200", "status Alex").contains("effects []"));
	}

	@Test
	void aWornHelmetKeepsTheAirOffAndWears() throws Exception {
		StandInServer server = new StandInServer();
		String status = server.feed("time 13000", "join Alex", "helmet Alex IRON_HELMET", "tick 200", "status Alex");
		// The regex accepts any damage from 1 to 10 after one check, so the exact wear per check
		// is not pinned.
		assertTrue(status.matches("(?s).*helmet IRON_HELMET damage ([1-9]|10) lore \\[\\] effects \\[\\].*"), status);
	}

	@Test
	void toxicFoodsApplyTheirEffects() throws Exception {
		StandInServer server = new StandInServer("Toxic_Melon: true");
		server.feed("join Alex", "eat Alex PUFFERFISH");
		assertTrue(server.feed("status Alex").contains("effects [POISON:300:2, CONFUSION:300:0]"));
		server.feed("eat Alex SALMON");
		assertTrue(server.feed("status Alex").contains("HUNGER:300:1"));
		// Melon applies only because this server's config sets Toxic_Melon to true.
		assertTrue(server.feed("eat Alex MELON_SLICE", "status Alex").contains("HUNGER:200:0"));
	}

	@Test
	void aCakeSliceAppliesTheCakeEffectsUnlessFull() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("set 1 64 0 CAKE", "join Alex", "click Alex 1 64 0");
		// At full food the click applies nothing; at 19 food the slice gives SLOW:200:0.
		assertTrue(server.feed("status Alex").contains("effects []"));
		server.feed("food Alex 19", "click Alex 1 64 0");
		assertTrue(server.feed("status Alex").contains("effects [SLOW:200:0]"));
	}
}
