/*
 * Drives the plug-in through Server.main with scripted console lines and checks the lines that the
 * server, its players and the world log. console feeds stdin, starts a fresh server on each call
 * and trims the fixed opening and closing lines. assertRun then needs the expected block to appear
 * somewhere in the log, so other lines around it do not matter. Bukkit.server is a static field
 * that each run replaces, so a test reads it only after its own console call.
 */
package me.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	// starts the stand-in server on target/classes as the README's start does and types the lines
	// after alice (op) at 0,64,0, bob (not op) at 9,64,9, and stone at 5,64,0, in alice's sight
	static String console(String... lines) throws Exception {
		String input = "join alice\njoin bob 9 64 9\nop alice\nblock 5 64 0 STONE\n" + String.join("\n", lines);
		// Server.main reads these lines until end of input and only then disables the plug-in, so
		// console returns after the whole script has run.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		// The plug-in's classes and plugin.yml are loaded from target/classes, so they must be
		// built there before the tests run.
		Server.main(new String[] {"target/classes"});
		List<String> out = Bukkit.server.lines;
		// Skips the enable message and the stone block line at the front and the disable message
		// at the end; with no extra lines, subList(2, 2) is empty and the result is "".
		return String.join("\n", out.subList(2, out.size() - 1));
	}

	static void assertRun(String out, String lines) {
		// The whole log is the failure message; the expected lines must appear in this order with
		// nothing between them.
		assertTrue(out, out.contains(lines));
	}

	@Test
	public void pluginIsEnabledAndDisabled() throws Exception {
		console();
		assertEquals(List.of("[Main] has been enabled!", "block at 5,64,0 becomes STONE", "[Main] has been disabled"),
				Bukkit.server.lines);
	}

	@Test
	public void healHealsTheNamedPlayer() throws Exception {
		// hurt bob 5 takes him from 20 to 15 health and 15 food; /heal and /h each set his health
		// back to 20.0 and tell alice, while the bare and unknown forms are refused and bob, who
		// is not op, gets the permission message.
		assertRun(console("hurt bob 5", "alice /heal bob", "alice /h bob", "alice /heal", "alice /heal carol", "bob /h alice"), """
				bob: health 15.0
				bob: food 15
				bob: health 20.0
				alice: message You have been healed!
				bob: health 20.0
				alice: message You have been healed!
				alice: message Not enough arguments!
				alice: message Player is not online!
				bob: message You do not have permission to do this!""");
	}

	@Test
	public void tpMovesTheSenderToTheNamedPlayer() throws Exception {
		assertRun(console("alice /tp bob", "alice /tp", "alice /tp carol", "bob /tp alice"), """
				alice: teleported to 9,64,9
				alice: message Whoosh!
				alice: food 20
				alice: message Not enough arguments!
				alice: message Player is not online!
				bob: message You do not have permission to do this!""");
	}

	@Test
	public void itemCommandsGiveTheirItems() throws Exception {
		// Each item goes into the first empty slot, so the seven commands fill slots 0 to 6 in
		// order; colour codes are stripped from the logged names and lore.
		assertRun(console("alice /pk", "alice /cs", "alice /rj", "alice /ht", "alice /us", "alice /blade", "alice /boomstick",
				"bob /pk"), """
				alice: slot 0 gets 1 DIAMOND_HOE named PEACEKEEPER lore [Rarity:LEGENDARY]
				alice: message Cold to the core.
				alice: slot 1 gets 1 WOOD_HOE named CHOAS lore [Rarity:LEGENDARY]
				alice: message Fire shall rule.
				alice: slot 2 gets 1 FEATHER named Rocket Jump lore [Rarity:RARE]
				alice: message Time to fly.
				alice: slot 3 gets 1 BLAZE_ROD named Healing Totem lore [Rarity:RARE]
				alice: message HEAL!
				alice: slot 4 gets 1 STONE_HOE named Ultimate Staff lore [Rarity:RARE]
				alice: message Forged in the first star.
				alice: slot 5 gets 1 DIAMOND_SWORD named Hero's Blade lore [Rarity:SEMI-RARE] \
				{KNOCKBACK=10, FIRE_ASPECT=10, DURABILITY=10, DAMAGE_ALL=10}
				alice: message Forged in the first dark hole.
				alice: slot 6 gets 1 GHAST_TEAR named BOOOM STICK lore [Rarity:SEMI-RARE]
				alice: message Highly Explosive.
				bob: message You do not have permission to do this!""");
	}

	@Test
	public void peacekeeperExplodesWithoutFire() throws Exception {
		// The held slot is 0 by default, which is where /pk put the hoe; the explosion lands on
		// the stone, the first non-air block along +x.
		assertRun(console("alice /pk", "alice click air"), """
				explosion at 5,64,0 power 2.0 fire false
				alice: launches Snowball
				alice: effect NIGHT_VISION 2000 0
				alice: effect REGENERATION 2000 5
				alice: effect HEAL 2000 7
				alice: effect HEALTH_BOOST 1500 5
				alice: effect SPEED 1000 1""");
	}

	@Test
	public void chaosStopsAndExplodesWithFire() throws Exception {
		assertRun(console("alice /cs", "alice click block"), """
				alice: velocity Vector[x=0.0, y=0.0, z=0.0]
				alice: launches Fireball
				explosion at 5,64,0 power 2.0 fire true
				alice: effect FAST_DIGGING 3000 1
				alice: effect INCREASE_DAMAGE 700 1
				alice: effect SPEED 1000 1
				alice: effect HEAL 1500 15
				alice: effect HEALTH_BOOST 1500 5""");
	}

	@Test
	public void rocketJumpLifts() throws Exception {
		assertRun(console("alice /rj", "alice click air"), """
				alice: velocity Vector[x=0.0, y=0.6, z=0.0]
				alice: launches Snowball
				alice: no-damage ticks 1500""");
	}

	@Test
	public void healingTotemHealsAndFeeds() throws Exception {
		// After hurt alice 4 she has 16 health and 16 food; the totem sets both back to 20.
		assertRun(console("hurt alice 4", "alice /ht", "alice click air"), "HEAL!\nalice: health 20.0\nalice: food 20");
	}

	@Test
	public void ultimateStaffExplodesWithPowerFive() throws Exception {
		assertRun(console("alice /us", "alice click air"), """
				alice: launches Snowball
				explosion at 5,64,0 power 5.0 fire false
				alice: effect INCREASE_DAMAGE 3000 1
				alice: effect SPEED 3000 1
				alice: effect HEAL 3000 10
				alice: effect REGENERATION 1500 15
				alice: effect HEALTH_BOOST 1500 10""");
	}

	@Test
	public void herosBladeShootsAnArrowWhileThereAreArrows() throws Exception {
		// The blade sits in slot 0, so the given arrow goes to slot 1; the second click spends it
		// and the third finds none again.
		assertRun(console("alice /blade", "alice click air", "alice give ARROW", "alice click air", "alice click air"), """
				alice: message Not enough arrows!
				alice: slot 1 gets 1 ARROW
				alice: slot 1 loses 1 ARROW
				alice: launches Arrow
				alice: message Not enough arrows!""");
	}

	@Test
	public void boomStickStrikesAndExplodes() throws Exception {
		assertRun(console("alice /bs", "alice click air"), "lightning effect at 5,64,0\nexplosion at 5,64,0 power 10.0 fire true");
	}

	@Test
	public void craftedItemsDropAndStrikeTheBlockInSight() throws Exception {
		// The shears shape fits the grid at the lower right, and their right-click drops the stone
		// as a falling block (id 1, data 0) and clears it. Holding the gold hoe from slot 1 then
		// finds only air along +x, so lightning strikes the last block reached, 200 blocks out.
		// Rods on a diagonal match no recipe.
		assertRun(console("alice craft AIR,AIR,AIR AIR,AIR,OBSIDIAN AIR,OBSIDIAN,AIR", "alice click air",
				"alice craft GOLD_BLOCK,GOLD_BLOCK,AIR AIR,BLAZE_ROD,AIR AIR,BLAZE_ROD,AIR", "alice hold 1", "alice click air",
				"alice craft GOLD_BLOCK,GOLD_BLOCK,AIR AIR,BLAZE_ROD,AIR AIR,AIR,BLAZE_ROD"), """
				alice: slot 0 gets 1 SHEARS lore [Rarity:ULTIMATE]
				falling block 1:0 at 5,64,0
				block at 5,64,0 becomes AIR
				alice: slot 1 gets 1 GOLD_HOE lore [Rarity:ULTIMATE]
				lightning at 200,64,0
				alice: no recipe""");
	}

	@Test
	public void plainItemsAndLeftClicksDoNothing() throws Exception {
		// assertEquals is used here instead of assertRun, so any line beyond the item grants fails
		// the test: the unnamed hoe on right-click, and left clicks with PEACEKEEPER, Ultimate
		// Staff and the shears, must all log nothing.
		assertEquals("""
				alice: slot 0 gets 1 DIAMOND_HOE
				alice: slot 1 gets 1 DIAMOND_HOE named PEACEKEEPER lore [Rarity:LEGENDARY]
				alice: message Cold to the core.
				alice: slot 2 gets 1 STONE_HOE named Ultimate Staff lore [Rarity:RARE]
				alice: message Forged in the first star.
				alice: slot 3 gets 1 SHEARS lore [Rarity:ULTIMATE]""",
				console("alice give DIAMOND_HOE", "alice click air", "alice hold 1", "alice /pk", "alice click left", "alice /us",
						"alice hold 2", "alice click left", "alice craft AIR,OBSIDIAN,AIR OBSIDIAN,AIR,AIR AIR,AIR,AIR", "alice hold 3",
						"alice click left"));
	}

	@Test
	public void powersNeedPermission() throws Exception {
		String[] lines = {"alice /pk", "alice /cs", "alice /rj", "alice /ht", "alice /us", "alice /blade", "alice /bs", "deop alice"};
		for (int slot = 0; slot < 7; slot++) {
			// The hold and click lines are appended to the deop entry with newlines, so console
			// still sends them as separate lines, after alice has lost op.
			lines[7] += "\nalice hold " + slot + "\nalice click air";
		}
		assertRun(console(lines), "\nalice: message You do not have permission to use this!".repeat(7));
	}
}
