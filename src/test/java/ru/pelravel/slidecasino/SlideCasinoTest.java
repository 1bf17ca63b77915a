/*
 * Checks the config round trip. A first start writes all five YAML files into plugins/SlideCasino.
 * Then the main menu title is edited in main.yml. A second server over the same folder must open
 * the menu with the edited title.
 */
package ru.pelravel.slidecasino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.pelravel.stubs.StubPlayer;
import ru.pelravel.stubs.StubServer;

class SlideCasinoTest {

    @TempDir
    File plugins;

    @Test
    void writesTheFiveConfigsAndReadsAnEditBackOnTheNextStart() throws Exception {
        // This server is started only so the plugin writes its configs.
        new StubServer(getClass().getClassLoader(), plugins);
        Path folder = plugins.toPath().resolve("SlideCasino");
        for (String name : new String[]{"messages.yml", "main.yml", "sapper.yml", "eagleortails.yml", "roulette.yml"}) {
            assertTrue(Files.exists(folder.resolve(name)), name);
        }

        Path main = folder.resolve("main.yml");
        // The replacement only takes effect if the first start wrote the default title.
        Files.writeString(main, Files.readString(main).replace("name: Выбор режима", "name: Казино"), StandardCharsets.UTF_8);
        StubServer server = new StubServer(getClass().getClassLoader(), plugins);
        StubPlayer player = server.join(1000);
        server.command(player, "/casino 100");

        assertEquals("Казино", player.getOpenInventory().getTitle());
    }
}
