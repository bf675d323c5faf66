/*
 * Drives the plugin end to end through the stub server: each test enables a fresh Server with
 * PlaceholderAPI installed, sends command lines through dispatch, and checks the messages recorded
 * by a sender. Config changes are written to disk and picked up either by the reload command or by
 * enabling again, which builds a new plugin instance that reads the file.
 */
package com.elbelio.consolenamer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConsoleNamerPluginTest {

    private static final Path CONFIG = Path.of("plugins/ConsoleNamer/config.yml");

    private Server server;
    private List<String> console;

    @BeforeEach
    void start() throws Exception {
        // CONFIG is relative to the working directory and shared by all tests, so deleting it
        // first lets saveDefaultConfig copy the bundled defaults again, whatever an earlier test
        // saved.
        Files.deleteIfExists(CONFIG);
        enable();
    }

    private void enable() throws Exception {
        server = new Server();
        server.getPluginManager().install("PlaceholderAPI", new PlaceholderAPI());
        server.enable();
        // Each enable() makes a new Server with its own console sender, so messages from before a
        // re-enable are no longer in this list.
        console = server.getConsoleSender().getMessages();
    }

    /** Gives the console's last message. */
    private String run(CommandSender sender, String line) {
        server.dispatch(sender, line);
        // Only the last line is returned, so commands that print several lines, such as info or
        // the usage block, are checked through console directly.
        return console.get(console.size() - 1);
    }

    private String run(String line) {
        return run(server.getConsoleSender(), line);
    }

    private void edit(String from, String to) throws Exception {
        // A plain text replace: if from does not appear exactly as written in the saved file, the
        // file stays unchanged and the assertion that follows fails.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
    }

    @Test
    void setSavesTheNameThatSayUses() throws Exception {
        assertEquals("§aĐã đổi tên console thành: §ePika Server", run("/consolenamer set Pika Server"));
        // Enabling again builds a new plugin that reads config.yml, which shows that set wrote the
        // name to disk and not only to memory.
        enable();
        assertEquals("§8[§6Pika Server§8] §fhello §aworld", run("say hello &aworld"));
    }

    @Test
    void setformatChangesTheFormat() {
        run("consolenamer setformat <%name%> %message%");
        assertEquals("<Server> hi", run("say hi"));
    }

    @Test
    void reloadReadsHandEdits() throws Exception {
        edit("keep-player-name-on-say: true", "keep-player-name-on-say: false");
        assertEquals("§aĐã tải lại config ConsoleNamer.", run("consolenamer reload"));
        // With the option still true the line would carry Steve's name, as in
        // sayShowsEachSenderUnderItsName; once it is false the console name Server is used.
        assertEquals("§8[§6Server§8] §fhi", run(new Player("Steve", true), "say hi"));
    }

    @Test
    void infoShowsTheDefaultConfig() {
        run("consolenamer info");
        assertEquals(List.of("§7Tên console hiện tại: §eServer", "§7Định dạng: §e&8[&6%name%&8] &f%message%",
                "§7Override /say: §etrue"), console);
    }

    @Test
    void tabCompletesTheFirstWordOnly() {
        // A trailing Tab makes dispatch print the completer's list: the first word SE matches both
        // subcommands regardless of case, and the empty second word after set gets nothing.
        assertEquals("[set, setformat]", run("consolenamer SE\t"));
        assertEquals("[]", run("consolenamer set \t"));
    }

    @Test
    void sayShowsEachSenderUnderItsName() {
        run(new Player("Steve", true), "say a");
        assertEquals("§8[§6Rcon§8] §fb", run(new CommandSender("Rcon", true), "say b"));
        // Steve's say line also reaches the console, as its first message, which is why index 0 is
        // read.
        assertEquals("§8[§6Steve§8] §fa", console.get(0));
    }

    @Test
    void refusesAndShowsUsage() {
        Player guest = new Player("Guest", false);
        server.dispatch(guest, "consolenamer info");
        server.dispatch(guest, "say hi");
        assertEquals(List.of("§cBạn không có quyền dùng lệnh này.", "§cBạn không có quyền dùng lệnh này."),
                guest.getMessages());
        assertEquals("§cCách dùng: /consolenamer set <tên mới>", run("consolenamer set"));
        assertEquals("§cCách dùng: /say <tin nhắn>", run("say"));
        run("consolenamer other");
        // An unknown subcommand prints a block whose header is the fifth message from the end, so
        // four lines follow the header.
        assertEquals("§6=== ConsoleNamer ===", console.get(console.size() - 5));
    }

    @Test
    void sayIsLeftAloneWithoutOverrideSay() throws Exception {
        edit("override-say: true", "override-say: false");
        enable();
        // dispatch answers Unknown command when say is not declared or has no executor, so this
        // shows the plugin left say unregistered.
        assertEquals("Unknown command: say", run("say hi"));
    }

    @Test
    void placeholderGivesTheConsoleName() {
        run("consolenamer set Pika");
        // This resolves only if the plugin registered its expansion while enabling; the unknown
        // parameter x gets null and stays as written.
        assertEquals("Pika %consolenamer_x%", PlaceholderAPI.setPlaceholders(null, "%consolenamer_name% %consolenamer_x%"));
    }
}
