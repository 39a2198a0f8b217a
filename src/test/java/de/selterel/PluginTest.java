/*
 * Drives the plugin end to end on the stub server: before each test the plugins folder is wiped
 * and Console.start enables a fresh instance. run then feeds lines such as "join Alex" or "Alex
 * /heal". A local HTTP server, started once for the class, answers every request with "1.1", and
 * the updatechecker.url property points update checks at it.
 */
package de.selterel;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import de.selterel.main.Main;
import de.selterel.utils.UpdateChecker;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class PluginTest {
	static HttpServer server;

	@BeforeClass
	public static void serveVersion() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of 0 sends the body chunked, so it can be written after the headers.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("1.1".getBytes());
			exchange.close();
		});
		server.start();
		System.setProperty("updatechecker.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/?resource=");
	}

	@Before
	public void start() throws Exception {
		// Sorting paths in reverse puts files before their folders, so each folder is empty when
		// deleted and the plugin writes a fresh config.yml.
		if (Files.exists(Path.of("plugins"))) Files.walk(Path.of("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		Console.start();
	}

	static void run(String... lines) { for (String line : lines) Console.run(line.split(" ")); }
	static Player player(String name) { return Bukkit.getPlayer(name); }

	static void sees(String name, String message) {
		List<String> messages = name.equals("console") ? Bukkit.console.messages : player(name).messages;
		assertEquals(Main.Prefix + message, messages.get(messages.size() - 1));
	}

	@Test
	public void enableWritesMessagesAndBindsEveryCommand() throws Exception {
		// (?s) lets . span line breaks, so the four message keys must occur in this order.
		assertTrue(Files.readString(Path.of("plugins/LiteEssentials/config.yml")).matches("(?s).*join.*quit.*heal.*playernotonline.*"));
		Console.plugin.getDescription().commands.values().forEach(command -> assertNotNull(command.executor));
	}

	@Test
	public void healRestoresSenderAndNamedPlayer() {
		// "hurt Alex 5 3 40" means health 5, food 3 and maximum 40, so healing must give 40.0 and
		// 20; "bob" works because lookups ignore case.
		run("join Alex", "join Bob", "op Alex", "hurt Alex 5 3 40", "hurt Bob 2 1 30", "Alex /heal", "Alex /heal bob");
		assertEquals(List.of(40.0, 20, 30.0, 20), List.of(player("Alex").health, player("Alex").foodLevel, player("Bob").health, player("Bob").foodLevel));
		sees("Bob", "§aErfolgreich geheilt!");
		sees("Alex", "§aSpieler §eBob §aerfolgreich geheilt!");
	}

	@Test
	public void helpListsCommands() {
		run("join Alex", "Alex /lthelp");
		// contains is used because the help sends several lines and this one need not be last.
		assertTrue(player("Alex").messages.contains(Main.Prefix + "§7→ §9/invsee <Player>"));
	}

	@Test
	public void warpsAreSetUsedListedAndDeleted() {
		run("join Alex", "join Bob", "op Alex", "perm Bob litessentials.delwarp", "tp Alex world 5 70 -3", "Alex /setwarp Spawn");
		// Alex is moved to another world first, so ending at the saved spot proves the warp;
		// "SPAWN" and the listed "spawn" show that names are matched and listed in lower case.
		run("tp Alex nether 0 0 0", "Alex /warp SPAWN", "Bob /warps");
		assertEquals(new Location(Bukkit.getWorld("world"), 5, 70, -3, 0, 0), player("Alex").location);
		sees("Bob", "§eWarps: §7spawn ");
		run("Bob /delwarp spawn", "Alex /warp spawn");
		sees("Alex", "§cDer Warp §espawn §cexistiert nicht");
	}

	@Test
	public void joinQuitMessagesAndVanishedStayHidden() {
		// Alex vanishes before Bob joins, so this checks hiding on join, not the command's own
		// loop.
		run("join Alex", "op Alex", "Alex /vanish", "join Bob");
		sees("Alex", "§a+ §fBob");
		assertTrue(player("Bob").hidden.contains(player("Alex")));
		run("quit Alex");
		sees("Bob", "§c- Alex");
		run("join Cid");
		assertTrue(player("Cid").hidden.isEmpty());
	}

	@Test
	public void gamemodeAndAliasSetTheMode() {
		run("join Alex", "op Alex", "Alex /gamemode 1");
		assertEquals(GameMode.CREATIVE, player("Alex").gameMode);
		run("Alex /gm 3");
		assertEquals(GameMode.SPECTATOR, player("Alex").gameMode);
	}

	@Test
	public void invseeOpensTheNamedInventory() {
		run("join Alex", "join Bob", "op Alex", "Alex /invsee bob");
		assertSame(player("Bob").inventory, player("Alex").openInventory);
	}

	@Test
	public void broadcastReachesEveryone() {
		run("join Bob", "console /broadcast &aHallo Welt");
		sees("Bob", "§aHallo Welt");
	}

	@Test
	public void clearchatBlanksEveryChat() {
		run("join Alex", "join Bob", "op Alex", "Alex /clearchat");
		assertEquals(100, Collections.frequency(player("Bob").messages, " "));
		sees("Bob", "§aDer Chat wurde von §eAlex §ageleert");
	}

	@Test
	public void vanishHidesAndShowsAgain() {
		run("join Alex", "join Bob", "op Alex", "Alex /vanish");
		assertEquals(Set.of(player("Alex")), player("Bob").hidden);
		run("Alex /vanish");
		assertTrue(player("Bob").hidden.isEmpty());
	}

	@Test
	public void flyTurnsFlightOnAndOff() {
		run("join Alex", "join Bob", "op Alex", "Alex /fly bob");
		assertTrue(player("Bob").allowFlight);
		// Set by hand, so the next toggle must clear flying as well.
		player("Bob").flying = true;
		run("Alex /fly bob");
		assertFalse(player("Bob").allowFlight || player("Bob").flying);
	}

	@Test
	public void configReloadTakesUpEditedMessages() throws Exception {
		Path config = Path.of("plugins/LiteEssentials/config.yml");
		Files.writeString(config, Files.readString(config).replace("Erfolgreich geheilt!", "Wieder fit!"));
		run("join Alex", "op Alex", "Alex /config reload", "Alex /heal");
		sees("Alex", "§aWieder fit!");
	}

	@Test
	public void updateCheckAnnouncesNewVersionOrLogsFailure() throws Exception {
		String announced = Main.Prefix + "§bThere is a new update available.";
		// Polls up to 50 times, 100 ms apart, because the check made at enable runs on its own
		// thread.
		for (int i = 0; i < 50 && !Bukkit.console.messages.contains(announced); i++) Thread.sleep(100);
		assertTrue(Bukkit.console.messages.contains(announced));
		// With the server gone the next fetch fails, so only the logging path should run.
		server.stop(0);
		BlockingQueue<String> calls = new LinkedBlockingQueue<>();
		Logger logger = Console.plugin.getLogger();
		// The filter puts each log message in the same queue as the consumer, so the first entry
		// shows which path ran.
		logger.setFilter(record -> calls.add(record.getMessage()));
		new UpdateChecker(Console.plugin, 73700).getVersion(calls::add);
		assertTrue(calls.poll(5, TimeUnit.SECONDS).startsWith("Cannot look for updates: "));
	}

	@Test
	public void errorsAreAnswered() {
		// Three failures at once: no warps exist yet, Bob lacks fly permission, and the console is
		// not a player.
		run("join Alex", "join Bob", "op Alex", "Alex /warps", "Bob /fly", "console /vanish");
		assertTrue(player("Alex").messages.contains(Main.Prefix + "§cZurzeit gibt es keine Warps!"));
		sees("Bob", "§4Keine Berechtigung!");
		sees("console", "§cEs muss ein Spieler sein!");
		run("Alex /invsee nobody");
		sees("Alex", "§4Spieler ist nicht Online");
		run("Alex /gm 4");
		sees("Alex", "§cBitte benutze: §7/gm <0|1|2|3>");
	}
}
