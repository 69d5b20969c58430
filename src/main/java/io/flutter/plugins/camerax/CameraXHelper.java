/*
 * Holds state and behaviour for several unrelated jobs in one class, with the int kind choosing
 * the job and the three Object slots first, second and third holding what that job needs. The
 * Flutter host methods look up objects in an InstanceManager, register new ones, and announce them
 * to Dart over MessageChannel. The transport kinds store events into SQLite and read them back, or
 * assemble runtime and scheduler objects from providers. Other kinds read styled attributes,
 * correct camera output sizes with a per-format cache, or launch URLs. Each method casts the slots
 * to the types its kind stores, so a call on an instance of another kind fails with
 * ClassCastException when a slot's type differs.
 */
package io.flutter.plugins.camerax;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.TypedValue;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.ImageOutputOptions;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.lifecycle.LiveData;

import camera.CameraStateReply;
import camera.ZoomState;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Strings;

import compat.CompatResources;
import compat.ContextCompat;
import compat.PermissionChecker;
import compat.Preconditions;

import fonts.TypefaceCompat;

import host.HostActivity;

import io.flutter.plugins.urllauncher.NoActivityException;
import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import messaging.BinaryMessenger;
import messaging.MessageChannel;
import messaging.ReplyCallback;

import org.xmlpull.v1.XmlPullParserException;

import recording.MediaSpecBuilder;
import recording.VideoRecorder;
import recording.VideoSpec;

import transport.Encoding;
import transport.Event;
import transport.EventBuilder;
import transport.SQLiteEventStore;
import transport.TransportContext;

import tuples.ValueHolder;

import usecase.ImageAnalysis;
import usecase.UseCaseState;

/**
 * Implements four interfaces at once, so apply and get pick their branch from kind at call time,
 * and the remaining methods assume the slot layout that their constructor sets up.
 */
public final class CameraXHelper
        implements Provider, transport.Work, transport.StoreFunction, compat.ContentInfo {
    // Selects which of the behaviours below this instance provides.
    public final int kind;

    /**
     * The slots have no fixed type. Depending on kind they hold, for example, a messenger or
     * context, an InstanceManager or TypedArray, and a reply API, cache or event, and each is read
     * back only through a cast.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves all three slots null, so only methods that read none of them, or that check for null
     * first, work on such an instance.
     */
    public CameraXHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Leaves third null. The kind 10 instance from obtain uses this constructor, and loadFont
     * fills third lazily with a TypedValue.
     */
    public CameraXHelper(Object first, int kind, Object second) {

        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * execute uses this constructor for kind 15, passing the store, the transport context and the
     * event that apply then writes in one transaction.
     */
    public CameraXHelper(Object first, Object second, Object third, int kind) {

        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1 keeps in third a CameraStateFlutterApi built from the messenger, which sendCameraState reads. Every
     * other kind built here keeps a ValueHolder in third instead.
     */
    public CameraXHelper(BinaryMessenger messenger, InstanceManager instanceManager, int kind) {
        this.kind = kind;
        // Only kind 1 gets the CameraStateFlutterApi that sendCameraState casts third to.
        // getLiveDataValue builds exactly such a kind 1 instance before sending a camera state.
        switch (this.kind) {
            case 1:
                this.first = messenger;
                this.second = instanceManager;
                this.third = new CameraStateFlutterApi(messenger);
                return;
            default:
                this.first = messenger;
                this.second = instanceManager;
                // The number passed to ValueHolder is kept exactly as the code gives it.
                this.third = new ValueHolder(messenger, instanceManager, 13);
                return;
        }
    }

    /**
     * Kind 4 keeps the activity in first and a FlutterApiSender in third.
     */
    public CameraXHelper(BinaryMessenger messenger, InstanceManager instanceManager, HostActivity activity) {

        // first gets the activity, and prepareRecording later casts it to Context. The same
        // instanceManager is stored in second and inside the FlutterApiSender, so identifiers
        // registered through either one resolve in both.
        this.kind = 4;
        this.second = instanceManager;
        this.first = activity;
        this.third = new FlutterApiSender(messenger, instanceManager);
    }

    /**
     * Kind 18 serves getOutputSizes: first reads sizes from the map, second corrects them, and
     * third caches the corrected arrays by format.
     */
    public CameraXHelper(StreamConfigurationMap map, camera.OutputSizesCorrector corrector) {
        this.kind = 18;
        third = new HashMap<>();
        // On API 23 and newer the map is read through the API 23 reader, and below that through
        // the plain reader. getOutputSizes only casts first to the plain reader type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            first = new camera.StreamConfigurationMapReaderApi23(map);
        } else {
            first = new camera.StreamConfigurationMapReader(map);
        }
        second = corrector;
    }

    /**
     * Kind 6 keeps the context both directly and wrapped in ReplyForwarder; canResolveUrl resolves through
     * the wrapped one.
     */
    public CameraXHelper(Context context) {
        this.kind = 6;
        // The ReplyForwarder keeps the context as its target, and canResolveUrl takes the package
        // manager from that target rather than from first.
        ReplyForwarder contextHolder = new ReplyForwarder(24, context);
        first = context;
        second = contextHolder;
    }

    /**
     * Kind 11 keeps the runnable in first, starts an empty copy-on-write list in second and an
     * empty map in third. None of the methods here read those collections.
     */
    public CameraXHelper(Runnable runnable) {
        this.kind = 11;
        second = new CopyOnWriteArrayList<>();
        third = new HashMap<>();
        first = runnable;
    }

    /**
     * Kind 17 schedules camera.DeferredAction to run once after 2000 ms. first keeps what schedule returns, and
     * second starts as false.
     */
    public CameraXHelper(ValueHolder owner) {
        this.kind = 17;
        third = owner;
        second = new AtomicBoolean(false);
        // schedule runs after third and second are assigned, so the deferred action, which gets
        // this, finds both slots set. The call needs owner.second to be a ScheduledExecutorHolder,
        // and anything else throws ClassCastException during construction.
        first = ((camera.ScheduledExecutorHolder) owner.second).executor.schedule(new camera.DeferredAction(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Always returns null, whatever the kind.
     */
    @Override
    public Object getWrapped() {
        return null;
    }

    /**
     * Kind 14 collects rows from a cursor, and every other kind runs the kind 15 event insert. No
     * other kind is set apart, so the right kind must be chosen at construction.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 14:
                {
                    // Each row is read by column position: 0 is the event id, 1 the transport
                    // name, 2 and 3 the two timestamps, 4 the encoding name, 5 the inline payload,
                    // 6 the code and 7 the inline flag. The rows go into the list in second, and
                    // the method returns null.
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // The inline flag is stored as an integer, so any nonzero value counts as
                        // inline. Kind 15 writes it from a boolean.
                        boolean inline = cursor.getInt(7) != 0;
                        EventBuilder eventBuilder = new EventBuilder();
                        eventBuilder.metadata = new HashMap<>();
                        String string = cursor.getString(1);
                        // A row with a null transport name throws NullPointerException and ends
                        // the loop. Events already added to the list stay there.
                        if (string != null) {
                            eventBuilder.transportName = string;
                            eventBuilder.eventMillis = cursor.getLong(2);
                            eventBuilder.uptimeMillis = cursor.getLong(3);
                            if (inline) {
                                String encodingName;
                                // A null encoding name in column 4 falls back to the default
                                // encoding SQLiteEventStore.DEFAULT_ENCODING.
                                eventBuilder.payload = new transport.EncodedPayload((encodingName = cursor.getString(4)) == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(encodingName), cursor.getBlob(5));
                            } else {
                                // Payloads that are not stored inline are read back from their chunks.
                                String encodingName;
                                // The payload is rebuilt by querying event_payloads for this
                                // event's bytes in sequence_num order. The cursor is handed to
                                // tryWithCursor with PayloadChunks.JOIN_BYTES, and the result is
                                // cast to byte[].
                                eventBuilder.payload = new transport.EncodedPayload((encodingName = cursor.getString(4)) == null ? SQLiteEventStore.DEFAULT_ENCODING : new Encoding(encodingName), (byte[]) SQLiteEventStore.tryWithCursor(((SQLiteEventStore) this.first).getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), transport.PayloadChunks.JOIN_BYTES));
                            }
                            // When column 6 is SQL NULL the builder's code is not set, so the
                            // event keeps whatever default EventBuilder gives it.
                            if (!cursor.isNull(6)) {
                                eventBuilder.code = cursor.getInt(6);
                            }
                            Event event = eventBuilder.build();
                            // Every event read here is tagged with the single TransportContext
                            // held in third, so one kind 14 instance reads events of one context.
                            transport.PersistedEvent persistedEvent = new transport.PersistedEvent(eventId, (TransportContext) this.third, event);
                            ((ArrayList) this.second).add(persistedEvent);
                        } else {
                            throw new NullPointerException("Null transportName");
                        }
                    }
                    return null;
                }
            default:
                {
                    // Kind 15, reached from execute() through store.inTransaction. Stores one event and returns its
                    // row id, or -1 when the store is full.
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    SQLiteEventStore store = (SQLiteEventStore) this.first;
                    // Every branch below assigns result. It ends as -1 when the store is full, and
                    // otherwise as the new event row id.
                    long result = 0L;
                    // The size is page count times page size. For example, 2,500 pages of 4,096
                    // bytes is 10,240,000 bytes. Once that reaches config.maxStorageSizeInBytes, the event is dropped
                    // and -1 is returned.
                    long byteSize = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                    transport.EventStoreConfig config = store.config;
                    // Nothing is stored once the database has reached its size limit.
                    if (byteSize >= config.maxStorageSizeInBytes) {
                        result = -1L;
                    } else {
                        TransportContext transportContext = (TransportContext) this.second;
                        // An existing transport_contexts row is reused by id. Otherwise a new row
                        // is inserted with next_request_ms 0 and the priority mapped to an int,
                        // and extras are written only when they are present.
                        Long existingId = SQLiteEventStore.getTransportContextId(database, transportContext);
                        if (existingId != null) {
                            result = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.backendName);
                            values.put("priority", transport.PriorityMapping.toInt(transportContext.priority));
                            values.put("next_request_ms", 0);
                            byte[] extras = transportContext.extras;
                            if (extras != null) {
                                // Extras are stored as Base64 text because the column is written
                                // as a string here.
                                values.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                            }
                            result = database.insert("transport_contexts", null, values);
                        }
                        Event event = (Event) this.third;
                        transport.EncodedPayload payload = event.payload;
                        byte[] bytes = payload.bytes;
                        // A payload of exactly config.maxBlobByteSizePerRow bytes still stays inline. Only longer
                        // payloads go to event_payloads, and their event row keeps an empty
                        // payload column.
                        boolean inline = bytes.length <= config.maxBlobByteSizePerRow;
                        ContentValues values = new ContentValues();
                        // At this point result holds the transport context row id, which links the
                        // event to its context. Later result is overwritten with the event's own
                        // id.
                        values.put("context_id", result);
                        values.put("transport_name", event.transportName);
                        values.put("timestamp_ms", event.eventMillis);
                        values.put("uptime_ms", event.uptimeMillis);
                        values.put("payload_encoding", payload.encoding.name);
                        values.put("code", event.code);
                        values.put("num_attempts", 0);
                        values.put("inline", inline);
                        // A payload that is not inline writes an empty array, not null, so the
                        // payload column always has a value. Its real bytes follow in
                        // event_payloads.
                        values.put("payload", inline ? bytes : new byte[0]);
                        // The returned row id becomes the event_id that links each payload chunk
                        // and each metadata row to this event.
                        long insert = database.insert("events", null, values);
                        if (!inline) {
                            // Large payloads are split into chunks of at most config.maxBlobByteSizePerRow bytes.
                            int chunkCount = (int) Math.ceil(((double) bytes.length) / ((double) config.maxBlobByteSizePerRow));
                            // Worked example: with config.maxBlobByteSizePerRow of 1,000 and a 2,500-byte payload,
                            // ceil(2.5) gives 3 chunks covering bytes 0-999, 1,000-1,999 and
                            // 2,000-2,499. The last end is clamped to the length. Sequence numbers
                            // start at 1, which matches the sequence_num order kind 14 reads them
                            // back in.
                            for (int chunk = 1; chunk <= chunkCount; chunk++) {
                                // For chunk k the start is (k - 1) times the row limit, and the
                                // end is k times the limit, clamped to the payload length. With a
                                // limit of 1,000 and 2,500 bytes, chunk 3 gives a start of 2,000,
                                // and 3,000 exceeds 2,500, so the end is 2,500.
                                byte[] bs = Arrays.copyOfRange(bytes, (chunk - 1) * config.maxBlobByteSizePerRow, config.maxBlobByteSizePerRow * chunk > bytes.length ? bytes.length : config.maxBlobByteSizePerRow * chunk);
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", insert);
                                chunkValues.put("sequence_num", chunk);
                                chunkValues.put("bytes", bs);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own event_metadata row, with the key and
                        // value cast to String. Empty metadata adds no rows.
                        for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry mapEntry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", insert);
                            metadataValues.put("name", (String) mapEntry.getKey());
                            metadataValues.put("value", (String) mapEntry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        // The value returned to inTransaction is the event row id, not the
                        // transport context id.
                        result = insert;
                    }
                    return result;
                }
        }
    }

    @Override
    public Uri getContentUri() {
        return (Uri) first;
    }

    @Override
    public void releasePermissions() {

    }

    @Override
    public Uri getLinkUri() {
        return (Uri) third;
    }

    /**
     * Reads first as the backend name, second as optional extras and third as the priority. Both
     * missing names are collected before throwing: with first and third both null, the message
     * reads "Missing required properties: backendName priority". Extras may stay null.
     */
    public TransportContext build() {
        String s = "";
        if (this.first == null) {
            s = " backendName";
        }
        if (this.third == null) {
            s = s.concat(" priority");
        }
        if (s.isEmpty()) {
            return new TransportContext((String) this.first, (byte[]) this.second, (transport.Priority) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    /**
     * Builds a VIEW intent for the URL and asks the package manager which activity would handle
     * it. No handler gives false.
     */
    public Boolean canResolveUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        ComponentName resolveActivity = intent.resolveActivity(((Context) ((ReplyForwarder) this.second).target).getPackageManager());
        String shortName = resolveActivity == null ? null : resolveActivity.toShortString();
        if (shortName == null) {
            return Boolean.FALSE;
        }
        // A resolve result that is only the system fallback component counts as not resolvable.
        // Any other component gives true.
        return !"{com.android.fallback/com.android.fallback.Fallback}".equals(shortName);
    }


    /**
     * Clears the analyzer under the analysis lock. When an attachment was set, the use case
     * becomes INACTIVE and notifyInactive() runs before the attachment is cleared. Afterwards the
     * instance manager's cleanupIntervalMs is set to 3000, while setAnalyzer sets it to 1000.
     */
    public void removeObserver(Long identifier) {
        // getInstance is followed by requireNonNull, so an identifier that is not registered
        // throws NullPointerException before the lock is taken.
        Object instance = ((InstanceManager) this.second).getInstance(identifier);
        Objects.requireNonNull(instance);
        ImageAnalysis imageAnalysis = (ImageAnalysis) instance;
        synchronized (imageAnalysis.analysisLock) {
            // The analyzer slot is cleared inside the same lock as the state change, so another
            // thread holding analysisLock never sees the analyzer gone while the use case still
            // looks attached.
            imageAnalysis.analyzerSlot.set(null, null);
            if (imageAnalysis.attachment != null) {
                imageAnalysis.state = UseCaseState.INACTIVE;
                imageAnalysis.notifyInactive();
            }
            imageAnalysis.attachment = null;
        }
        ((InstanceManager) this.second).cleanupIntervalMs = 3000L;
    }

    /**
     * Copies each entry as a string extra. A value that is not a String throws ClassCastException,
     * and an empty map gives an empty Bundle.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        for (String s : (Set<String>) map.keySet()) {
            bundle.putString(s, (String) map.get(s));
        }
        return bundle;
    }

    @Override
    public Object get() {
        // Kind 9 builds a TransportRuntime, and every other kind builds a WorkScheduler. Each call
        // asks the providers again and returns a new object.
        switch (this.kind) {
            case 9:
                {
                    transport.EventClock eventClock = new transport.EventClock(21);
                    transport.UptimeClock uptimeClock = new transport.UptimeClock(21);
                    // The scheduler, uploader and initializer are taken from their providers in
                    // this order before the runtime is constructed. The second and third slots are
                    // cast to EventBuilder and MessageChannel and used as providers.
                    transport.Scheduler scheduler = (transport.Scheduler) ((inject.SchedulerProvider) this.first).get();
                    transport.Uploader uploader = (transport.Uploader) ((EventBuilder) this.second).get();
                    transport.WorkInitializer initializer = (transport.WorkInitializer) ((MessageChannel) this.third).get();
                    return new transport.TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer);
                }
            default:
                {
                    // The default branch reads the context from the ContextHolder in first, and
                    // the store and scheduler config from the providers in second and third.
                    Context context = (Context) ((transport.ContextHolder) this.first).context;
                    transport.EventStore eventStore = (transport.EventStore) ((inject.EventStoreProvider) this.second).get();
                    transport.SchedulerConfig settings = (transport.SchedulerConfig) ((inject.SchedulerConfigProvider) this.third).get();
                    return new transport.WorkScheduler(context, eventStore, settings);
                }
        }
    }

    /**
     * Maps each of the five shown kinds to the state type with the same name. Any other constant
     * leaves cameraState null and throws IllegalArgumentException, and a null argument throws
     * NullPointerException at the switch.
     */
    public static CameraStateType toCameraState(camera.CameraStateKind type) {
        CameraStateType cameraState = null;
        switch (type) {
            case OPEN:
                cameraState = CameraStateType.OPEN;
                break;
            case OPENING:
                cameraState = CameraStateType.OPENING;
                break;
            case CLOSING:
                cameraState = CameraStateType.CLOSING;
                break;
            case CLOSED:
                cameraState = CameraStateType.CLOSED;
                break;
            case PENDING_OPEN:
                cameraState = CameraStateType.PENDING_OPEN;
                break;
        }
        if (cameraState != null) {
            return cameraState;
        }
        throw new IllegalArgumentException("The CameraState.Type passed to this method was not recognized.");
    }

    /**
     * Builds a kind 10 instance around the styled attributes, with a default style resource of 0.
     * The TypedArray stays in second until recycleAttributes is called.
     */
    public static CameraXHelper obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new CameraXHelper(context, 10, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Sends the error first, then the state, so Dart can resolve the error identifier that the
     * state message carries. If cameraState is already registered the method returns at once and
     * the callback is never called.
     */
    public void sendCameraState(camera.CameraState cameraState, CameraStateType stateType, camera.CameraStateError cameraStateErrorMessage, ReplyCallback callback) {
        InstanceManager instanceManager = (InstanceManager) this.second;
        if (instanceManager.containsInstance(cameraState)) {
            return;
        }
        if (cameraStateErrorMessage != null) {
            // The error code is widened to a Long so that the message arguments are Longs.
            Long code = (long) cameraStateErrorMessage.code;
            ReplyCallback errorCallback = new ReplyCallback(11);
            // An error that is already registered is not sent again. Its existing identifier is
            // still used in the state message.
            if (!instanceManager.containsInstance(cameraStateErrorMessage)) {
                Long errorId = instanceManager.addHostCreatedInstance(cameraStateErrorMessage);
                messaging.StandardMessageCodec errorCodec = new messaging.StandardMessageCodec();
                BinaryMessenger errorMessenger = (BinaryMessenger) this.first;
                MessageChannel errorChannel = new MessageChannel(errorMessenger, "dev.flutter.pigeon.CameraStateErrorFlutterApi.create", errorCodec, null);
                List errorArguments = Arrays.asList(new Long[]{errorId, code});
                // The error's reply goes to a fixed internal callback, not to the caller's
                // callback.
                errorChannel.send(new ArrayList<>(errorArguments), new CameraStateReply(26, errorCallback));
            }
        }
        // The state is registered only after the early return above, so each CameraState is
        // registered at most once through this method.
        Long stateId = instanceManager.addHostCreatedInstance(cameraState);
        CameraStateTypeData stateMessage = new CameraStateTypeData();
        stateMessage.value = stateType;
        // The lookup follows the error's registration above, so a non-null error always has an
        // identifier by now.
        Long errorIdentifier = instanceManager.getIdentifier(cameraStateErrorMessage);
        CameraStateFlutterApi stateApi = (CameraStateFlutterApi) this.third;
        FlutterApiCodec codec = FlutterApiCodec.CAMERA_STATE;
        BinaryMessenger messenger = stateApi.messenger;
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.CameraStateFlutterApi.create", codec, null);
        List arguments = Arrays.asList(new Object[]{stateId, stateMessage, errorIdentifier});
        // The arguments go in the order state id, type data, error id, and only this send reports
        // to the caller's callback.
        channel.send(new ArrayList<>(arguments), new CameraStateReply(27, callback));
    }

    /**
     * Needs a context for the executor. Before the lookups, cleanupIntervalMs is set to 1000 and cleanUp() runs. Both
     * the analysis and the analyzer must already be registered; an unknown identifier throws
     * NullPointerException.
     */
    public void setAnalyzer(Long identifier, Long analyzerIdentifier) {
        // Checks the context before anything else, so no lookup or cleanup happens without one.
        if ((Context) this.first == null) {
            throw new IllegalStateException("Context must be set to set an Analyzer.");
        }
        InstanceManager instanceManager = (InstanceManager) this.second;
        // The interval is set and cleanUp runs before the lookups. removeObserver later sets the
        // interval back to 3000.
        instanceManager.cleanupIntervalMs = 1000L;
        instanceManager.cleanUp();
        ImageAnalysis imageAnalysis = (ImageAnalysis) ((InstanceManager) this.second).getInstance(identifier);
        Objects.requireNonNull(imageAnalysis);
        // The analyzer runs on the executor that ContextCompat.getMainExecutor returns for the
        // stored context.
        Executor executor = ContextCompat.getMainExecutor((Context) this.first);
        usecase.Analyzer analyzer = (usecase.Analyzer) instanceManager.getInstance(analyzerIdentifier);
        Objects.requireNonNull(analyzer);
        imageAnalysis.setAnalyzer(executor, analyzer);
    }

    public void createImageAnalysis(Long identifier, Long rotation, Long selectorIdentifier) {
        // Fails with NullPointerException when third is unset, before any option is built.
        Objects.requireNonNull((camera.CameraXProxy) this.third);
        MutableOptionsBundle options = new usecase.UseCaseBuilder(0).options;
        // Rotation is optional. A missing value leaves OPTION_TARGET_ROTATION out of the options,
        // and the Long is narrowed to int.
        if (rotation != null) {
            int intValue = rotation.intValue();
            options.insertOption(ImageOutputOptions.OPTION_TARGET_ROTATION, intValue);
        }
        InstanceManager instanceManager = (InstanceManager) this.second;
        // An unknown selector identifier throws NullPointerException before the config is built.
        if (selectorIdentifier != null) {
            camera.CameraSelector selector = (camera.CameraSelector) instanceManager.getInstance(selectorIdentifier);
            Objects.requireNonNull(selector);
            options.insertOption(ImageOutputOptions.OPTION_CAMERA_SELECTOR, selector);
        }
        // OptionsBundle.from takes the options as they are now, and the config is validated before
        // the ImageAnalysis is built and registered under the identifier Dart supplied.
        ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(OptionsBundle.from(options));
        ImageOutputConfig.validateConfig(analysisConfig);
        ImageAnalysis imageAnalysis = new ImageAnalysis(analysisConfig);
        instanceManager.addDartCreatedInstance(identifier, imageAnalysis);
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    /**
     * Requires a context. Each optional argument copies the current video spec and replaces one
     * field: aspect ratio, bitrate as the single-value range [bitRate, bitRate], or the quality
     * selector.
     */
    public void createRecorder(Long identifier, Long aspectRatio, Long bitRate, Long selectorIdentifier) {
        // The context is checked first, so nothing is built or registered without one.
        if ((Context) this.first == null) {
            throw new IllegalStateException("Context must be set to create Recorder instance.");
        }
        ReplyCallback defaultFactory = VideoRecorder.DEFAULT_ENCODER_FACTORY;
        // Each optional argument below needs the builder to already hold a video spec. If it holds
        // none, that branch throws IllegalStateException.
        MediaSpecBuilder specBuilder = recording.MediaSpec.builder();
        if (aspectRatio != null) {
            int intValue = aspectRatio.intValue();
            VideoSpec videoSpec = (VideoSpec) specBuilder.videoSpec;
            if (videoSpec != null) {
                MessageChannel videoSpecBuilder = new MessageChannel();
                videoSpecBuilder.qualitySelector = videoSpec.qualitySelector;
                videoSpecBuilder.b = videoSpec.b;
                videoSpecBuilder.bitrate = videoSpec.bitrate;
                videoSpecBuilder.aspectRatio = videoSpec.aspectRatio;
                // The copy takes every field of the current spec, then the aspect ratio alone is
                // replaced, so the bitrate and quality selector carry over.
                videoSpecBuilder.aspectRatio = intValue;
                specBuilder.videoSpec = videoSpecBuilder.build();
            } else {
                throw new IllegalStateException("Property \"videoSpec\" has not been set");
            }
        }
        if (bitRate != null) {
            int intValue = bitRate.intValue();
            // Only positive bitrates are accepted. The Long is narrowed to int first, so
            // 3,000,000,000 becomes -1,294,967,296 and is rejected.
            if (intValue > 0) {
                VideoSpec videoSpec = (VideoSpec) specBuilder.videoSpec;
                if (videoSpec != null) {
                    MessageChannel videoSpecBuilder = new MessageChannel();
                    videoSpecBuilder.qualitySelector = videoSpec.qualitySelector;
                    videoSpecBuilder.b = videoSpec.b;
                    videoSpecBuilder.bitrate = videoSpec.bitrate;
                    videoSpecBuilder.aspectRatio = videoSpec.aspectRatio;
                    // A bitrate of 5,000,000 gives the range [5,000,000, 5,000,000], a single
                    // fixed target.
                    videoSpecBuilder.bitrate = new Range<>(intValue, intValue);
                    specBuilder.videoSpec = videoSpecBuilder.build();
                } else {
                    throw new IllegalStateException("Property \"videoSpec\" has not been set");
                }
            } else {
                throw new IllegalArgumentException(Strings.surround(intValue, "The requested target bitrate ", " is not supported. Target bitrate must be greater than 0."));
            }
        }
        InstanceManager instanceManager = (InstanceManager) this.second;
        // The selector is applied after the aspect ratio and bitrate. Each branch rebuilds the
        // spec from the latest one, so all three changes are kept.
        if (selectorIdentifier != null) {
            recording.QualitySelector selector = (recording.QualitySelector) instanceManager.getInstance(selectorIdentifier);
            Objects.requireNonNull(selector);
            VideoSpec videoSpec = (VideoSpec) specBuilder.videoSpec;
            if (videoSpec != null) {
                MessageChannel videoSpecBuilder = new MessageChannel();
                videoSpecBuilder.qualitySelector = videoSpec.qualitySelector;
                videoSpecBuilder.b = videoSpec.b;
                videoSpecBuilder.bitrate = videoSpec.bitrate;
                videoSpecBuilder.aspectRatio = videoSpec.aspectRatio;
                videoSpecBuilder.qualitySelector = selector;
                specBuilder.videoSpec = videoSpecBuilder.build();
            } else {
                throw new IllegalStateException("Property \"videoSpec\" has not been set");
            }
        }
        Executor executor = ContextCompat.getMainExecutor((Context) this.first);
        Preconditions.checkNotNull(executor, "The specified executor can't be null.");
        // The recorder is built with the main executor and the final media spec, and
        // VideoRecorder.DEFAULT_ENCODER_FACTORY is passed in both factory positions.
        VideoRecorder recorder = new VideoRecorder(executor, specBuilder.build(), defaultFactory, defaultFactory);
        instanceManager.addDartCreatedInstance(identifier, recorder);
    }

    /**
     * After recycle the TypedArray must not be read again, so every getter here needs to run
     * before this call.
     */
    public void recycleAttributes() {
        ((TypedArray) this.second).recycle();
    }

    /**
     * A referenced resource is loaded through CompatResources.getColorStateList with the stored context. When that returns
     * null, or there is no reference, the TypedArray's own value is used.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray attributes = (TypedArray) this.second;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            // A resource id of 0 means the attribute holds an inline value, not a reference, so it
            // is read straight from the TypedArray.
            if (resourceId != 0) {
                ColorStateList colorStateList = CompatResources.getColorStateList((Context) this.first, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Follows the same preference as getColorStateList, but a drawable loaded through CompatResources.getDrawable is
     * returned even when it is null.
     */
    public Drawable getDrawable(int index) {
        // A missing attribute and an inline value both fall through to the TypedArray's own
        // drawable.
        TypedArray attributes = (TypedArray) this.second;
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                // The result of CompatResources.getDrawable is returned even when it is null.
                return CompatResources.getDrawable((Context) this.first, resourceId);
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * Unlike getDrawable, a missing attribute or one that is not a reference gives null, and a
     * reference is loaded through the shared drawable manager.
     */
    public Drawable getDrawableFromAttr(int index) {
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                compat.DrawableManager drawableManager = compat.DrawableManager.get();
                Context context = (Context) this.first;
                Drawable drawable;
                // The load runs while holding the drawable manager's monitor, so concurrent loads
                // through that manager are serialised.
                synchronized (drawableManager) {
                    drawable = drawableManager.loader.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * The first call for a given exposure state registers it and sends it to Dart. Later calls
     * find it registered, skip the send, and only return its identifier.
     */
    public Long getExposureState(Long identifier) {
        InstanceManager instanceManager = (InstanceManager) this.second;
        Object instance = instanceManager.getInstance(identifier);
        Objects.requireNonNull(instance);
        camera.ExposureState exposureState = ((androidx.camera.core.impl.CameraInfoInternal) instance).getExposureState();
        ReplyCallback callback = new ReplyCallback(10);
        if (!instanceManager.containsInstance(exposureState)) {
            Range range = (Range) ((camera.CharacteristicsReader) exposureState.characteristics).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            // The Integer bounds of the compensation range are widened to Long. For example, a
            // range of [-12, 12] is sent as min -12 and max 12.
            Long lower = ((Integer) range.getLower()).longValue();
            Long upper = ((Integer) range.getUpper()).longValue();
            ExposureCompensationRange compensationRange = new ExposureCompensationRange();
            compensationRange.minCompensation = lower;
            compensationRange.maxCompensation = upper;
            // The step is 0 when exposureState.isExposureCompensationSupported() is false; otherwise it is the camera's
            // compensation step as a double.
            Double step = (!exposureState.isExposureCompensationSupported() ? Rational.ZERO
                    : (Rational) ((camera.CharacteristicsReader) exposureState.characteristics).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)).doubleValue();
            Long stateId = instanceManager.addHostCreatedInstance(exposureState);
            FlutterApiCodec codec = FlutterApiCodec.EXPOSURE_STATE;
            BinaryMessenger messenger = (BinaryMessenger) this.first;
            MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.ExposureStateFlutterApi.create", codec, null);
            List arguments = Arrays.asList(new Object[]{stateId, compensationRange, step});
            // The reply goes to a fixed internal callback. The caller gets only the identifier.
            channel.send(new ArrayList<>(arguments), new ReplyForwarder(0, callback));
        }
        return instanceManager.getIdentifier(exposureState);
    }

    /**
     * A resource id of 0 returns null without calling the callback, and so does a restricted
     * context. Successes reach the callback through a post to the main looper. Failures call
     * fontCallback.fontFailed() directly on the calling thread.
     */
    public Typeface loadFont(int index, int style, fonts.FontCallback fontCallback) {
        // Only a reference is loaded here: when getResourceId finds none it returns 0, and the
        // method returns null.
        int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
        Typeface typeface = null;
        if (resourceId == 0) {
            return null;
        }
        // One TypedValue is created on the first call and kept in third for reuse by later calls.
        if ((TypedValue) this.third == null) {
            this.third = new TypedValue();
        }
        TypedValue value = (TypedValue) this.third;
        Context context = (Context) this.first;
        if (!context.isRestricted()) {
            Resources resources = context.getResources();
            // Reading the resource with the last argument true resolves references, so
            // value.string holds the file path of the final font resource.
            resources.getValue(resourceId, value, true);
            CharSequence string = value.string;
            if (string == null) {
                throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" ("
                        + Integer.toHexString(resourceId) + ") is not a Font: " + value);
            }
            String path = string.toString();
            // Only paths under res/ are loaded. Any other path fails through the callback and
            // returns null.
            if (!path.startsWith("res/")) {
                fontCallback.fontFailed();
            } else {
                int assetCookie = value.assetCookie;
                LruCache cache = TypefaceCompat.cache;
                // The cache key combines resources, resource id, path, asset cookie and style, so
                // the same font asked for in another style is looked up separately.
                Typeface cached = (Typeface) cache.get(TypefaceCompat.cacheKey(resources, resourceId, path, assetCookie, style));
                if (cached != null) {
                    // A cache hit still goes through the callback, posted to the main looper, and
                    // the cached typeface is also returned directly.
                    new Handler(Looper.getMainLooper()).post(new fonts.FontCallbackTask(fontCallback, 24, cached));
                    typeface = cached;
                } else {
                    try {
                        // A path ending in .xml is parsed as a font family and loaded by TypefaceCompat.createFromFamily,
                        // which is also handed the callback.
                        if (path.toLowerCase().endsWith(".xml")) {
                            fonts.ParsedFontFamily fontFamily = fonts.FontFamilyParser.parse(resources.getXml(resourceId), resources);
                            if (fontFamily == null) {
                                Log.e("ResourcesCompat", "Failed to find font-family tag");
                                fontCallback.fontFailed();
                                return typeface;
                            }
                            // A font family's result is returned as createFromFamily gives it, and
                            // this method neither caches it nor posts the callback.
                            return TypefaceCompat.createFromFamily(context, fontFamily, resources, resourceId, path, value.assetCookie, style, fontCallback);
                        }
                        int fontAssetCookie = value.assetCookie;
                        // A single font file is loaded directly. Only a non-null result is cached
                        // and reported as success, and null calls fontFailed.
                        typeface = TypefaceCompat.fileLoader.load(context, resources, resourceId, path, style);
                        if (typeface != null) {
                            cache.put(TypefaceCompat.cacheKey(resources, resourceId, path, fontAssetCookie, style), typeface);
                        }
                        if (typeface != null) {
                            new Handler(Looper.getMainLooper()).post(new fonts.FontCallbackTask(fontCallback, 24, typeface));
                        } else {
                            fontCallback.fontFailed();
                        }
                        return typeface;
                    } catch (XmlPullParserException e) {
                        Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                    } catch (IOException e) {
                        Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
                    }
                    fontCallback.fontFailed();
                    typeface = null;
                }
            }
        }
        return typeface;
    }

    public Size[] getOutputSizes(int format) {
        // Corrected sizes are cached per format.
        HashMap cache = (HashMap) this.third;
        // A cached entry, even an empty array, is returned as a clone, so callers cannot change
        // the cached array. A stored null is returned as null.
        if (cache.containsKey(format)) {
            return cache.get(format) == null ? null : ((Size[]) cache.get(format)).clone();
        }
        Size[] sizes = ((camera.StreamConfigurationMapReader) this.first).getOutputSizes(format);
        // Only a non-empty reader result is corrected and cached. A null or empty result is
        // logged, returned as it came, and left out of the cache, so the reader is asked again on
        // the next call.
        if (sizes != null && sizes.length != 0) {
            camera.OutputSizesCorrector corrector = (camera.OutputSizesCorrector) this.second;
            Objects.requireNonNull(corrector);
            ArrayList sizeList = new ArrayList<>(Arrays.asList(sizes));
            // Extra sizes are added only when that quirk is present, and only for
            // ImageFormat.PRIVATE on one device, matched by Build.BRAND and Build.MODEL. The
            // extras are 1440x1080 and 960x720.
            if ((ExtraSupportedOutputSizeQuirk) corrector.extraSizeQuirk != null) {
                Size[] extraSizes;
                if (format == ImageFormat.PRIVATE && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                    extraSizes = new Size[]{new Size(1440, 1080), new Size(960, 720)};
                } else {
                    extraSizes = new Size[0];
                }
                if (extraSizes.length > 0) {
                    sizeList.addAll(Arrays.asList(extraSizes));
                }
            }
            camera.CameraIdentity cameraIdHolder = (camera.CameraIdentity) corrector.camera;
            List excludedSizes;
            // Without the exclusion quirk registered nothing is removed. With it, the excluded
            // list depends on the device, the camera id and the format together.
            if ((ExcludedSupportedSizesQuirk) camera.DeviceQuirks.registry.get(ExcludedSupportedSizesQuirk.class) == null) {
                excludedSizes = new ArrayList<>();
            } else {
                String cameraId = cameraIdHolder.cameraId;
                String brand = Build.BRAND;
                // Each branch compares Build.BRAND and Build.DEVICE case-insensitively against one
                // fixed pair. Camera ids are compared as exact strings such as "0" and "1".
                if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                    ArrayList onePlusSizes = new ArrayList<>();
                    if (cameraId.equals("0") && format == ImageFormat.JPEG) {
                        onePlusSizes.add(new Size(4160, 3120));
                        onePlusSizes.add(new Size(4000, 3000));
                    }
                    excludedSizes = onePlusSizes;
                } else if (!"OnePlus".equalsIgnoreCase(brand) || !"OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                    ArrayList deviceSizes;
                    if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                        deviceSizes = new ArrayList<>();
                        excludedSizes = deviceSizes;
                        if (cameraId.equals("0") && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                            // On this device only camera "0" loses sizes, and only for PRIVATE and
                            // YUV_420_888.
                            deviceSizes.add(new Size(720, 720));
                            deviceSizes.add(new Size(400, 400));
                        }
                    } else if (ExcludedSupportedSizesQuirk.e()) {
                        deviceSizes = new ArrayList<>();
                        excludedSizes = deviceSizes;
                        if (cameraId.equals("0")) {
                            // For camera "0", PRIVATE loses the longer list and YUV_420_888 the
                            // shorter one. Every other format loses nothing.
                            if (format != ImageFormat.PRIVATE) {
                                if (format == ImageFormat.YUV_420_888) {
                                    deviceSizes.add(new Size(4128, 2322));
                                    deviceSizes.add(new Size(3088, 3088));
                                    deviceSizes.add(new Size(3264, 2448));
                                    deviceSizes.add(new Size(3264, 1836));
                                    deviceSizes.add(new Size(2048, 1536));
                                    deviceSizes.add(new Size(2048, 1152));
                                    deviceSizes.add(new Size(1920, 1080));
                                }
                            } else {
                                deviceSizes.add(new Size(4128, 3096));
                                deviceSizes.add(new Size(4128, 2322));
                                deviceSizes.add(new Size(3088, 3088));
                                deviceSizes.add(new Size(3264, 2448));
                                deviceSizes.add(new Size(3264, 1836));
                                deviceSizes.add(new Size(2048, 1536));
                                deviceSizes.add(new Size(2048, 1152));
                                deviceSizes.add(new Size(1920, 1080));
                            }
                        } else if (cameraId.equals("1") && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                            deviceSizes.add(new Size(3264, 2448));
                            deviceSizes.add(new Size(3264, 1836));
                            deviceSizes.add(new Size(2448, 2448));
                            deviceSizes.add(new Size(1920, 1920));
                            deviceSizes.add(new Size(2048, 1536));
                            deviceSizes.add(new Size(2048, 1152));
                            deviceSizes.add(new Size(1920, 1080));
                        }
                    } else if (ExcludedSupportedSizesQuirk.d()) {
                        deviceSizes = new ArrayList<>();
                        excludedSizes = deviceSizes;
                        // In this branch camera "0" keeps more YUV_420_888 sizes, losing only the
                        // three smallest listed, while PRIVATE loses the same eight sizes as the
                        // branch above.
                        if (cameraId.equals("0")) {
                            if (format != ImageFormat.PRIVATE) {
                                if (format == ImageFormat.YUV_420_888) {
                                    deviceSizes.add(new Size(2048, 1536));
                                    deviceSizes.add(new Size(2048, 1152));
                                    deviceSizes.add(new Size(1920, 1080));
                                }
                            } else {
                                deviceSizes.add(new Size(4128, 3096));
                                deviceSizes.add(new Size(4128, 2322));
                                deviceSizes.add(new Size(3088, 3088));
                                deviceSizes.add(new Size(3264, 2448));
                                deviceSizes.add(new Size(3264, 1836));
                                deviceSizes.add(new Size(2048, 1536));
                                deviceSizes.add(new Size(2048, 1152));
                                deviceSizes.add(new Size(1920, 1080));
                            }
                        } else if (cameraId.equals("1") && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                            deviceSizes.add(new Size(2576, 1932));
                            deviceSizes.add(new Size(2560, 1440));
                            deviceSizes.add(new Size(1920, 1920));
                            deviceSizes.add(new Size(2048, 1536));
                            deviceSizes.add(new Size(2048, 1152));
                            deviceSizes.add(new Size(1920, 1080));
                        }
                    } else if ("REDMI".equalsIgnoreCase(brand) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                        deviceSizes = new ArrayList<>();
                        excludedSizes = deviceSizes;
                        if (cameraId.equals("0") && format == ImageFormat.JPEG) {
                            deviceSizes.add(new Size(9280, 6944));
                        }
                    } else {
                        // On a device not matched above, a warning is logged and nothing is
                        // excluded.
                        camera.Logger.warn("ExcludedSupportedSizesQuirk",
                                "Cannot retrieve list of supported sizes to exclude on this device.");
                        excludedSizes = Collections.emptyList();
                    }
                } else {
                    ArrayList onePlusSizes = new ArrayList<>();
                    if (cameraId.equals("0") && format == ImageFormat.JPEG) {
                        onePlusSizes.add(new Size(4160, 3120));
                        onePlusSizes.add(new Size(4000, 3000));
                    }
                    excludedSizes = onePlusSizes;
                }
            }
            // Sizes match by width and height. For example, [4000x3000, 1920x1080] minus
            // [4160x3120, 4000x3000] leaves [1920x1080].
            if (!excludedSizes.isEmpty()) {
                sizeList.removeAll(excludedSizes);
            }
            // A list emptied by exclusion is still cached and returned as an empty array, with a
            // warning.
            if (sizeList.isEmpty()) {
                camera.Logger.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.");
            }
            Size[] correctedSizes = (Size[]) sizeList.toArray(new Size[0]);
            // The cache keeps its own array, and callers always get a clone.
            cache.put(format, correctedSizes);
            return correctedSizes.clone();
        }
        camera.Logger.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + format);
        return sizes;
    }

    /**
     * Only encodings in the set held in first are accepted. Any other encoding throws
     * IllegalArgumentException that lists the supported set.
     */
    public transport.Transport createEventEncoder(Encoding encoding, transport.Transformer transformer) {
        Set supportedEncodings = (Set) this.first;
        if (supportedEncodings.contains(encoding)) {
            // The transport binds the context in second and the runtime in third to the chosen
            // encoding and transformer.
            return new transport.Transport((TransportContext) this.second, encoding, transformer, (transport.TransportRuntime) this.third);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
    }

    /**
     * An unknown LiveData identifier throws NullPointerException. A LiveData with no value yet
     * returns null without sending anything.
     */
    public Long getLiveDataValue(Long identifier, LiveDataSupportedTypeData typeData) {
        InstanceManager instanceManager = (InstanceManager) this.second;
        LiveData liveData = (LiveData) instanceManager.getInstance(identifier);
        Objects.requireNonNull(liveData);
        Object value = liveData.getValue();
        if (value == null) {
            return null;
        }
        LiveDataSupportedType type = typeData.value;
        int ordinal = type.ordinal();
        BinaryMessenger messenger = (BinaryMessenger) this.first;
        // The switch uses the enum's ordinal: 0 is handled as a camera state and 1 as a zoom
        // state, and any other value throws.
        switch (ordinal) {
            case 0:
                {
                    camera.CameraState cameraState = (camera.CameraState) value;
                    // A temporary kind 1 instance is built to reuse sendCameraState, which needs
                    // the CameraStateFlutterApi that only kind 1 keeps in third.
                    CameraXHelper stateSender = new CameraXHelper(messenger, instanceManager, 1);
                    CameraStateType stateType = toCameraState(cameraState.type);
                    ReplyCallback callback = new ReplyCallback(15);
                    stateSender.sendCameraState(cameraState, stateType, cameraState.error, callback);
                    // When the state was already registered, sendCameraState returns early and
                    // this returns the identifier it already has.
                    return instanceManager.getIdentifier(cameraState);
                }
            case 1:
                {
                    ZoomState zoomState = (ZoomState) value;
                    // The zoom state is announced through a new FlutterApiSender built on the same
                    // messenger and manager, and its identifier is then read back from that
                    // manager.
                    new FlutterApiSender(messenger, instanceManager).announceZoomState(zoomState, new ReplyCallback(16));
                    return instanceManager.getIdentifier(zoomState);
                }
            default:
                throw new IllegalArgumentException("The type of LiveData whose value was requested is not supported.");
        }
    }

    /**
     * The zoom LiveData is registered and announced with the type ZOOM_STATE the first time. Later
     * calls only return its identifier.
     */
    public Long getZoomState(Long identifier) {
        InstanceManager instanceManager = (InstanceManager) this.second;
        Object instance = instanceManager.getInstance(identifier);
        Objects.requireNonNull(instance);
        LiveData liveData = ((androidx.camera.core.impl.CameraInfoInternal) instance).getZoomState();
        LiveDataSupportedType flutterGeneratedZoomState = LiveDataSupportedType.ZOOM_STATE;
        ReplyCallback callback = new ReplyCallback(9);
        if (!instanceManager.containsInstance(liveData)) {
            Long liveDataId = instanceManager.addHostCreatedInstance(liveData);
            LiveDataSupportedTypeData typeData = new LiveDataSupportedTypeData();
            // typeData.value is set from a fixed enum constant, so it is non-null when the send is
            // made.
            if (flutterGeneratedZoomState != null) {
                typeData.value = flutterGeneratedZoomState;
                FlutterApiCodec codec = FlutterApiCodec.LIVE_DATA;
                BinaryMessenger messenger = (BinaryMessenger) this.first;
                MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.LiveDataFlutterApi.create", codec, null);
                List arguments = Arrays.asList(new Object[]{liveDataId, typeData});
                channel.send(new ArrayList<>(arguments), new ReplyForwarder(9, callback));
            } else {
                throw new IllegalStateException("Nonnull field \"value\" is null.");
            }
        }
        return instanceManager.getIdentifier(liveData);
    }

    /**
     * third must be set, or NoActivityException is thrown. Custom tabs are tried only when requested and every
     * header is one of the four listed. Otherwise, or when no activity handles the tab, the web
     * view opens instead.
     */
    public Boolean openUrl(String url, Boolean useCustomTabs, io.flutter.plugins.urllauncher.WebViewOptions settings, io.flutter.plugins.urllauncher.BrowserOptions colorSchemeParams) {
        // The host activity in third is used both to start a custom tab and as the web view's
        // context.
        if ((HostActivity) this.third == null) {
            throw new NoActivityException();
        }
        // The header bundle is built before the path is chosen, and the same bundle is attached to
        // whichever intent is started.
        Bundle bundle = toBundle(settings.headers);
        customTab: {
            if (useCustomTabs) {
                // Any header outside this set falls back to the web view.
                for (String header : (Set<String>) settings.headers.keySet()) {
                    // Header names are lowercased with Locale.US, so "Accept-Language" passes,
                    // while a header such as "Authorization" sends the URL to the web view.
                    String lowerCase = header.toLowerCase(Locale.US);
                    switch (lowerCase) {
                        case "accept":
                        case "content-language":
                        case "content-type":
                        case "accept-language":
                            continue;
                        default:
                            // Breaking out of the labelled block skips the custom tab code and
                            // continues with the web view below.
                            break customTab;
                    }
                }
                Uri uri = Uri.parse(url);
                Context context = (HostActivity) this.third;
                customtabs.CustomTabsIntentBuilder intentBuilder = new customtabs.CustomTabsIntentBuilder(2);
                // The title flag becomes 1 or 0 in the intent extra before build is called.
                int titleVisibility = colorSchemeParams.showTitle ? 1 : 0;
                ((Intent) intentBuilder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);
                ValueHolder customTabsIntent = intentBuilder.build();
                Intent tabIntent = (Intent) customTabsIntent.first;
                tabIntent.putExtra("com.android.browser.headers", bundle);
                try {
                    tabIntent.setData(uri);
                    // The tab is started with the launch options the builder returned in its
                    // second slot.
                    context.startActivity(tabIntent, (Bundle) customTabsIntent.second);
                } catch (ActivityNotFoundException e) {
                    // When no activity can show the tab, the URL opens in the web view instead.
                    break customTab;
                }
                return Boolean.TRUE;
            }
        }
        HostActivity activity = (HostActivity) this.third;
        boolean enableJavaScript = settings.enableJavaScript;
        boolean enableDomStorage = settings.enableDomStorage;
        // The web view receives the URL, both settings flags and the same headers bundle as
        // extras.
        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", url)
                .putExtra("enableJavaScript", enableJavaScript).putExtra("enableDomStorage", enableDomStorage)
                .putExtra("com.android.browser.headers", bundle);
        try {
            ((HostActivity) this.third).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the web view activity cannot be started the method returns false instead of
            // throwing.
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Needs a context and a registered recorder. Audio is turned on whenever the context holds
     * RECORD_AUDIO. If the pending recording's own permission check reports -1, a
     * SecurityException is thrown. Preconditions.checkState requires the recorder's audio
     * channel count to be nonzero, as its message states.
     */
    public Long prepareRecording(Long recorderIdentifier, String path) {
        // Audio is switched on only when the stored context has RECORD_AUDIO. Without it the
        // recording is prepared without audio and no exception is thrown.
        File file;
        if ((Context) this.first == null) {
            throw new IllegalStateException("Context must be set to prepare recording.");
        }
        InstanceManager instanceManager = (InstanceManager) this.second;
        Object instance = instanceManager.getInstance(recorderIdentifier);
        Objects.requireNonNull(instance);
        VideoRecorder recorder = (VideoRecorder) instance;
        try {
            // A null path throws NullPointerException inside File, and the catch rethrows it
            // wrapped in RuntimeException.
            file = new File(path);
        } catch (NullPointerException | SecurityException e) {
            throw new RuntimeException(e);
        }
        // Both limits are 0 here, and they are passed into the output values as given.
        Long fileSizeLimit = 0L;
        Long durationLimit = 0L;
        recording.FileOutputValues outputOptions = new recording.FileOutputValues(fileSizeLimit, durationLimit, file);
        recording.FileOutputOptions fileOutputOptions = new recording.FileOutputOptions(outputOptions);
        Context context = (Context) this.first;
        recording.PendingRecording pendingRecording = new recording.PendingRecording(context, recorder, fileOutputOptions);
        if (ContextCompat.checkSelfPermission((Context) this.first, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            if (PermissionChecker.checkSelfPermission(pendingRecording.context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_DENIED) {
                Preconditions.checkState("The Recorder this recording is associated to doesn't support audio.",
                        ((recording.MediaSpec) VideoRecorder.currentValue(pendingRecording.recorder.mediaSpec)).audioSpec.channelCount != 0);
                pendingRecording.audioEnabled = true;
            } else {
                throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
            }
        }
        ReplyCallback callback = new ReplyCallback(19);
        FlutterApiSender recordingApi = (FlutterApiSender) this.third;
        // The recording is registered through the FlutterApiSender's manager, while its identifier
        // is read from the manager in second. Kind 4 stores the same manager in both, so the
        // lookup finds it.
        Long recordingId = recordingApi.instanceManager.addHostCreatedInstance(pendingRecording);
        FlutterApiCodec codec = FlutterApiCodec.PENDING_RECORDING;
        BinaryMessenger messenger = recordingApi.messenger;
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.PendingRecordingFlutterApi.create", codec, null);
        List arguments = Collections.singletonList(recordingId);
        // Dart receives only the recording's identifier. The reply goes to a fixed internal
        // callback.
        channel.send(new ArrayList<>(arguments), new ReplyCallback(13, callback));
        Long result = instanceManager.getIdentifier(pendingRecording);
        Objects.requireNonNull(result);
        // The identifier comes from the registration above, so requireNonNull fails only if the
        // two managers differ.
        return result;
    }

    @Override
    public Object execute() {
        // Kind 15 work: first is the scheduler, and second and third are the context and event to
        // store.
        transport.DefaultScheduler scheduler = (transport.DefaultScheduler) this.first;
        SQLiteEventStore store = (SQLiteEventStore) scheduler.eventStore;
        Objects.requireNonNull(store);
        TransportContext transportContext = (TransportContext) this.second;
        Event event = (Event) this.third;
        // The store step runs before the context is handed to scheduler.workScheduler, so the event row exists
        // by the time that call is made. A full store returns -1, which is not checked here, so
        // scheduling happens either way.
        Log.d("TransportRuntime.SQLiteEventStore", "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName);
        // The nested kind 15 instance runs the insert inside the store's transaction, and
        // requireNonNull fails only if inTransaction returns null.
        Objects.requireNonNull((Long) store.inTransaction(new CameraXHelper(store, transportContext, event, 15)));
        scheduler.workScheduler.schedule(transportContext, 1, false);
        // Always returns null, after the event has been handed to storage and the context has been
        // scheduled.
        return null;
    }
}
