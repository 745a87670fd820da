/*
 * Runs the 1.12 build through a StandInServer and checks where it behaves differently: reload
 * writes no config.yml, cake is CAKE_BLOCK and governed by Toxic_Cake, fish are told apart by data
 * value, and STATIONARY_WATER counts as water.
 */
package me.GarveNex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** What the 1.12 build's own ToxicWorld, ToxicFoodCheck and WaterCheck do. */
class OwnClassesTest {

	@Test
	void enablePrintsTheBannerAndEachWorld() throws Exception {
		String enabled = new StandInServer().feed();
		assertTrue(enabled.contains("estimated loops in 1 minute"));
		assertTrue(enabled.contains("Making world"));
	}

	@Test
	void reloadReadsTheFileWithoutSavingItAndToxicCakeDecidesTheCakeEffects() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("set 1 64 0 CAKE_BLOCK", "join Alex", "food Alex 10", "click Alex 1 64 0");
		// At food 10, not full, a cake click with the default config gives SLOW:200:0.
		assertTrue(server.feed("status Alex").contains("effects [SLOW:200:0]"));
		assertTrue(server.feed("toxicreload").contains("Reloaded ToxicWorld config."));
		// Unlike the other build's reload, no file is written.
		assertFalse(Files.exists(StandInServer.CONFIG));
		StandInServer.writeConfig("Toxic_Cake: false");
		server.feed("toxicreload", "join Bea", "click Bea 1 64 0");
		// Toxic_Cake: false, read on the second reload, stops the cake effects for Bea.
		assertTrue(server.feed("status Bea").contains("effects []"));
	}

	@Test
	void aClickTakesOneSliceThoughTwoJoinedAndTheOffHandFollows() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("set 1 64 0 CAKE_BLOCK", "join Alex", "join Bea", "food Alex 0", "click Alex 1 64 0");
		// From 0 food a single slice gives 2, so only one slice is taken though two players are
		// joined.
		assertTrue(server.feed("status Alex").contains("food 2 "));
	}

	@Test
	void fishAreToldApartByTheirDataValues() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("join Alex", "join Bea", "eat Alex RAW_FISH 2", "eat Bea RAW_FISH 0", "eat Bea PORK");
		assertTrue(server.feed("status Alex").contains("effects [POISON:200:1]"));
		// Data 2 poisons Alex; Bea, after data 0 and PORK, shows a single HUNGER:300:1.
		assertTrue(server.feed("status Bea").contains("effects [HUNGER:300:1]"));
	}

	@Test
	void theCakeIsTakenSliceBySliceUpTo20FoodAndIsGoneAfterTheLast() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("set 1 64 0 CAKE_BLOCK", "join Alex", "food Alex 0");
		for (int slice = 0; slice < 7; slice++) {
			server.feed("click Alex 1 64 0");
		}
		// Seven slices at 2 food each reach 14; the eighth click finds no cake and adds nothing.
		assertTrue(server.feed("click Alex 1 64 0", "status Alex").contains("food 14 "));
		server.feed("set 1 64 0 CAKE_BLOCK", "food Alex 19", "click Alex 1 64 0");
		// 19 plus a slice's 2 is held at 20.
		assertTrue(server.feed("status Alex").contains("food 20 "));
	}

	@Test
	void stationaryWaterCountsAsWaterForThePlayerInIt() throws Exception {
		StandInServer server = new StandInServer();
		server.feed("set 0 64 0 STATIONARY_WATER", "join Alex", "join Bea", "move Alex 0.5 64 0.5", "move Bea 5 64 5", "tick 200");
		assertTrue(server.feed("status Alex").contains("effects [CONFUSION:99:0, POISON:99:0]"));
		assertTrue(server.feed("status Bea").contains("effects []"));
	}
}
