/*
 * Tests the way from lake selection to the water: a tournament without local lake data asks for a
 * download, served by a local HTTP server on the port in data_url, and the saved tournament
 * resumes after a restart. A locked lake can't be chosen, and a download with no server fails.
 */
package com.SelteRa.iFishingFly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class SettingOutTest extends GameTestBase
{
	// The lake data server's folder, at the port data_url names
	HttpServer ServeLakes() throws IOException
	{
		int port = URI.create(MyApp.context.getString(R.string.data_url)).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange ->
		{
			// Each request path is read as a file under stubs/lakes and sent with status 200.
			byte body[] = Files.readAllBytes(Paths.get("stubs/lakes", exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	@Test
	public void TournamentDownloadsLakeDataAndContinuesAfterARestart() throws IOException
	{
		HttpServer server = ServeLakes();
		try
		{
			SetOut("Tournament");
			assertEquals(Common.States.kState_DownloadData, MyApp._state);
			Press("Download");
			Frames(20);
		}
		finally
		{
			// Stopped in finally so the port is freed even when a step fails.
			server.stop(0);
		}
		assertEquals(Common.States.kState_Fishing, MyApp._state);
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/lakes/Lake1.smp")), MyApp.MyLoading.LakeDepth);
		// 10 minutes is 600 s; the delta of 1 allows for the frames already run.
		assertEquals(600, MyApp.MyShip.Stat_TimeLeft, 1);
		MyApp.MyShip.LiveWellSlot[1] = true;
		MyApp.MyShip.LiveWellFishWeight[1] = 5;
		// Saved by hand so the restart finds a 5 in live well slot 1.
		MyApp.MySaveGame.writeGame();

		StartGame();
		Press("Play");
		Press("Continue");
		Frames(2);
		assertEquals(Common.States.kState_Fishing, MyApp._state);
		assertEquals(5, MyApp.CalculateTotalWeight(), 0);
	}

	@Test
	public void LockedLakeStaysAndDownloadFailsWithoutServer()
	{
		Press("Play");
		Press("Tournament");
		Press("5 minutes");
		Press("2 Steelhead locked");
		assertEquals(Common.States.kState_LakeSelection, MyApp._state);
		Press("1 Brown Trout");
		Press("Fish!");
		Frames(2);
		Press("Download");
		Frames(2);
		// With nothing listening the download fails, stays on its screen and Arrived stays 0.
		assertEquals(Common.States.kState_DownloadData, MyApp._state);
		assertTrue(MyApp.MyDownload.Failed);
		assertEquals(0, MyApp.MyDownload.Arrived);
	}
}
