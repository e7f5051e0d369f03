/*
 * Performs one room pass on a RoomController, chosen by mode: 0 drains queued hub messages and
 * runs a ResumableTask for each parsed envelope, 1 checks host liveness, re-announces and, with no
 * key yet, derives the room id and contacts the hub, 2 rotates the room key, and any other value
 * leaves the room. Shared controller fields such as the key, members and room id are read and
 * written under the controller's lock. Any Throwable is rethrown unchecked, which lets invoke
 * serve as Function0.
 */
package unnamed;

import android.util.Log;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomWorker implements Function0 {

	public final byte mode;
	public final RoomController room;

	public RoomWorker(RoomController room, byte mode) {
		this.mode = mode;
		this.room = room;
	}

	private final Object rotateKey() throws JSONException, RoomException {

		RoomController room = this.room;
		Object obj = room.lock;
		RoomFrameCodec codec;
		Map members;
		synchronized (obj) {
			codec = room.roomKey;
			// Only a host holding a room key rotates, and anyone else gets a no-op.
			if (codec == null || !room.isHost) {
				return UnitValue.INSTANCE;
			}
			// Members are copied under the lock, so the broadcast goes to those present when
			// rotation began.
			members = MapUtils.copyMap(room.members);
		}
		// A fresh 32-byte key from CryptoUtil.random, for the epoch one past the current one.
		byte[] nextKey = new byte[32];
		CryptoUtil.random.nextBytes(nextKey);
		long nextGeneration = codec.epoch + 1;
		JSONObject payload = new JSONObject()
				.put("next_epoch", nextGeneration)
				.put("next_key_b64", CryptoUtil.encodeBase64Url(nextKey));
		long sequence = room.nextEpoch();
		String peerId = room.identity.id;
		byte[] context = CryptoUtil.emptyContext;
		String string = payload.toString();
		byte[] bytes = string.getBytes(TextEncoding.CHARSET);
		// The new key is encrypted under the current key, before the switch below.
		JSONObject frame = codec.encryptFrame(peerId, sequence, context, bytes);
		JSONObject envelope = new JSONObject().put("Rotate", new JSONObject().put("frame", frame));
		// If another rotation changed the epoch meanwhile, this one throws before installing or
		// sending its key. The frame is queued under the lock, before any frame sealed with the
		// new key.
		synchronized (obj) {
			if (nextGeneration != codec.epoch + 1) {
				throw new RoomException("rotation epoch does not follow");
			}
			codec.epoch = nextGeneration;
			codec.macKey = nextKey;
			room.broadcast(envelope, members);
		}
		room.systemMessage("The room key was rotated (generation " + nextGeneration + ") — the room is closed to newcomers.");
		room.publishState();
		return UnitValue.INSTANCE;
	}

	public final Object run() {
		try {
			switch (this.mode) {
				case 0: {
					RoomController roomController = this.room;
					List list;
					try {
						// A failed drain is logged and ends the pass.
						list = roomController.roomClient.drainMessages(roomController.identity.id, new RoomCallback(roomController, (byte) 7));
					} catch (Exception e) {
						ContextRestorer.logWarning("drain failed: ", e.getMessage(), "OhRoom");
						return UnitValue.INSTANCE;
					}
					for (JSONObject jsonObject : (List<JSONObject>) list) {
						String hubId;
						try {
							// Entries with no readable hub id are skipped.
							hubId = EnvelopeUtil.hubIdOf(jsonObject);
						} catch (Exception e) {
							continue;
						}
						Object parsed;
						try {
							// A missing env_json parses as empty text, which JSONObject rejects,
							// so such entries are skipped like malformed ones.
							parsed = new JSONObject(jsonObject.optString("env_json", ""));
						} catch (Throwable th) {
							parsed = new FailedResult(th);
						}
						if (parsed instanceof FailedResult) {
							parsed = null;
						}
						JSONObject envelope = (JSONObject) parsed;
						if (envelope != null) {
							RoomController.runPass(new ResumableTask(roomController, hubId, envelope, (byte) 18));
						}
					}
					return UnitValue.INSTANCE;
				}
				case 1: {
					RoomController roomController = this.room;
					RoomFrameCodec codec;
					synchronized (roomController.lock) {
						codec = roomController.roomKey;
					}
					if (codec != null) {
						double nowSeconds = System.currentTimeMillis() / 1000.0;
						// A host rechecks its own liveness after 45 seconds, and other peers probe
						// the host when no host frame came for 45 seconds.
						if (roomController.isHost) {
							if (nowSeconds - roomController.lastHostCheckAt > 45.0) {
								roomController.checkHostLive();
							}
						} else if (nowSeconds - roomController.lastHostFrameAt > 45.0) {
							roomController.probeHost();
						}
						// Announces at most once per 31 seconds; lastAttempt is set before the
						// call, so a failed announce also waits.
						if (nowSeconds - roomController.lastAttempt > 31.0) {
							roomController.lastAttempt = nowSeconds;
							try {
								RoomClient hubClient = roomController.roomClient;
								LocalIdentity identity = roomController.identity;
								hubClient.announce(identity.id, identity.idBase64, new RoomCallback(roomController, (byte) 8));
							} catch (Exception e) {
								Log.w("OhRoom", "room pass failed: " + e.getMessage(), e);
							}
						}
					} else if (roomController.online) {
						boolean probeDue = false;
						synchronized (roomController.lock) {
							// A keyless, online controller not in LEFT probes every 10 seconds, or
							// at once while roomId is empty.
							if (roomController.online && roomController.roomState != RoomState.LEFT) {
								double nowSeconds = System.currentTimeMillis() / 1000.0;
								if (!(nowSeconds - roomController.lastPollAt < 10.0) || roomController.roomId.length() <= 0) {
									roomController.lastPollAt = nowSeconds;
									probeDue = true;
								}
							}
						}
						if (probeDue) {
							RoomClient hubClient = roomController.roomClient;
							kotlin.Triple cached = hubClient.cachedKey;
							SizeEntry keyEntry;
							// A group key fetched under 60 seconds ago is reused; otherwise
							// /api/gk is fetched with no-cache, decoded, required to be 32 bytes
							// and cached with its time, and each failure throws RoomException.
							if (cached != null && System.currentTimeMillis() - ((Number) cached.getThird()).longValue() < 60000L) {
								Object cachedVersion = cached.getFirst();
								Serializable cachedKey = (Serializable) cached.getSecond();
								keyEntry = new SizeEntry(cachedVersion, cachedKey);
							} else {
								Map map = Collections.singletonMap("cache-control", "no-cache");
								JSONObject keyResponse = RoomClient.getJson(hubClient, "/api/gk", map, 4);
								if (keyResponse == null) {
									throw new RoomException("the room hub is not serving a room key yet");
								}
								Object decoded;
								try {
									decoded = CryptoUtil.decodeBase64Url(keyResponse.optString("gk_b64", ""));
								} catch (Throwable th) {
									decoded = new FailedResult(th);
								}
								if (Failures.errorOf(decoded) != null) {
									throw new RoomException("room hub served a malformed key");
								}
								byte[] hubKey = (byte[]) decoded;
								if (hubKey.length != 32) {
									throw new RoomException("room hub served a malformed key");
								}
								String version = keyResponse.optString("version", "");
								hubClient.cachedKey = new kotlin.Triple(version, hubKey, System.currentTimeMillis());
								keyEntry = new SizeEntry(version, hubKey);
							}
							byte[] groupKey = (byte[]) keyEntry.second;
							byte[] roomSecret;
							synchronized (roomController.lock) {
								// The derived room secret is cached per title and key version, so
								// the Argon2 derivation runs once for each pair, while holding the
								// lock.
								HashMap keyCache = roomController.peerData;
								String title = roomController.roomTitle + "|" + keyEntry.first;
								Object derived = keyCache.get(title);
								if (derived == null) {
									derived = CryptoUtil.deriveArgon2Key(roomController.roomTitle, groupKey);
									keyCache.put(title, derived);
								}
								roomSecret = (byte[]) derived;
							}
							byte[] prefix = "OH1-room-v1|".getBytes(TextEncoding.CHARSET);
							// The room id is the first 32 characters of the formatted SHA-256 of a
							// fixed prefix and the secret.
							String roomId = StringUtils2.take(32, ByteArrays.joinToString(CryptoUtil.sha256(prefix, roomSecret), "", new ByteFormatter((byte) 9), 30));
							synchronized (roomController.lock) {
								roomController.hostSecret = roomSecret;
								roomController.roomId = roomId;
							}
							JSONObject roomInfo;
							try {
								// Re-announces when over 35 seconds passed; a RoomException
								// mentioning 429 still counts as an attempt and is not rethrown,
								// while other failures are logged and end the pass.
								if (System.currentTimeMillis() / 1000.0 - roomController.lastAttempt > 35.0) {
									try {
										RoomClient announceClient = roomController.roomClient;
										LocalIdentity identity = roomController.identity;
										announceClient.announce(identity.id, identity.idBase64, new RoomCallback(roomController, (byte) 10));
										roomController.lastAttempt = System.currentTimeMillis() / 1000.0;
									} catch (RoomException e4) {
										String message = e4.getMessage();
										if (!StringUtils2.contains(message == null ? "" : message, "429", false)) {
											throw e4;
										}
										roomController.lastAttempt = System.currentTimeMillis() / 1000.0;
									}
								}
								roomInfo = roomController.roomClient.fetchRoom(roomId);
							} catch (Exception e5) {
								ContextRestorer.logWarning("room first contact failed: ", e5.getMessage(), "OhRoom");
								return UnitValue.INSTANCE;
							}
							// A fetched room whose host_peer_id is this peer opens with true, one
							// with another host switches to that host, and no room opens with
							// false.
							if (roomInfo != null) {
								if (Equality.areEqual(roomInfo.optString("host_peer_id"), roomController.identity.id)) {
									roomController.openRoom(true);
								} else {
									String hostPeerId = roomInfo.optString("host_peer_id", "");
									roomController.switchHost(hostPeerId);
								}
							} else {
								roomController.openRoom(false);
							}
						}
					}
					return UnitValue.INSTANCE;
				}
				case 2:
					return rotateKey();
				default:
					// Any mode other than 0, 1 and 2 leaves the room with this message.
					this.room.leave("You left the room.");
					return UnitValue.INSTANCE;
			}
		} catch (Throwable error) {
			// Any throwable, checked ones too, leaves run as is; the throw only satisfies the
			// compiler, since sneakyThrow never returns.
			throw sneakyThrow(error);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so the original throwable is thrown, with T inferred as
		// RuntimeException at the call.
		throw (T) thrown;
	}

	/** Function0.invoke: the pass, as RoomController.runPass calls it. */
	@Override
	public final Object invoke() {
		return run();
	}
}
