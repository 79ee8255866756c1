/*
 * Acts as the public entry point of the synchronization library. Its collaborators are set either
 * by the full constructor, or by the empty constructor followed by initSynchronizer or the
 * setters. Create, update and delete calls go to SyncActionHandler, which writes pending actions
 * to the synchronization database, and the transaction methods pass through the same handler.
 * synchronize builds a SynchronizationThread from the current fields, with a new ResponseProcessor
 * and RequestJsonBuilder, and starts it. The last synchronization time is read and written through
 * a LastSyncInterface, which initSynchronizer backs with SharedPreferences.
 */
package lt.aldeto.libraries.synchronization;

import android.content.Context;

import java.util.List;

import lt.aldeto.libraries.synchronization.annotations.AnnotationsParser;
import lt.aldeto.libraries.synchronization.annotations.CollectionsConfigs;
import lt.aldeto.libraries.synchronization.api.ActionsBatchMaker;
import lt.aldeto.libraries.synchronization.api.NetworkRequestExecutorInterface;
import lt.aldeto.libraries.synchronization.api.SynchronizationListener;
import lt.aldeto.libraries.synchronization.api.SynchronizationProgressMonitor;
import lt.aldeto.libraries.synchronization.api.SynchronizationThread;
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase;
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder;
import lt.aldeto.libraries.synchronization.logs.LoggerInterface;
import lt.aldeto.libraries.synchronization.logs.NullLogger;
import lt.aldeto.libraries.synchronization.response.LastSyncInterface;
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.aldeto.libraries.synchronization.response.ResponseProcessor;

public class Synchronizer
{

	/**
	 * SharedPreferences file opened in initSynchronizer; the last-sync key is derived from it.
	 */
	public static final String PREFERENCE_FILE_NAME = "lt.bratero.synchronization";

	/**
	 * The key is "lt.bratero.synchronization.last_sync".
	 */
	public static final String PREFERENCE_KEY_LAST_SYNC = PREFERENCE_FILE_NAME + ".last_sync";

	/**
	 * Shared with each synchronization thread, response processor, request builder and batch maker
	 * built in synchronizeObjects.
	 */
	protected DataProviderInterface dataProvider;

	protected LoggerInterface logger;

	protected LastSyncInterface sharedPreferences;

	/**
	 * Same database the action handler writes to and the request builder and response processor
	 * read from, when set up by initSynchronizer.
	 */
	protected SynchronizationDatabase synchronizationDatabase;

	protected CollectionsConfigs collectionsConfigs;



	protected AnnotationsParser annotationsParser;
	/**
	 * Holds its own references to the configs, database and logger given when it was built;
	 * replacing those fields here later does not change it.
	 */
	protected SyncActionHandler syncActionHandler;


	/**
	 * Leaves every field null, so initSynchronizer or the setters must run before any other
	 * method.
	 */
	public Synchronizer()
	{

	}



	public Synchronizer(CollectionsConfigs collectionsConfigs, DataProviderInterface providerInterface, SynchronizationDatabase synchronizationDatabase, LoggerInterface logger, LastSyncInterface sharedPreferences, SyncActionHandler syncActionHandler)
	{
		this.collectionsConfigs = collectionsConfigs;
		this.dataProvider = providerInterface;
		this.synchronizationDatabase = synchronizationDatabase;
		this.logger = logger;
		this.sharedPreferences = sharedPreferences;
		this.syncActionHandler = syncActionHandler;
	}



	public void attachDataProvider(DataProviderInterface dataProvider)
	{
		this.dataProvider = dataProvider;
	}



	public void beginTransaction()
	{
		syncActionHandler.beginTransaction();
	}



	/**
	 * Empties the action database and stores 0 as the last synchronization time.
	 */
	public void clearSynchronizer()
	{
		synchronizationDatabase.clearDatabase();

		setLastSyncDate(0);
	}



	public void clearSynchronizerDatabase()
	{
		synchronizationDatabase.clearDatabase();

		// Same steps as clearSynchronizer.
		setLastSyncDate(0);
	}



	public void create(SynchronizableModelInterface model)
	{
		createObject(model);
	}




	/**
	 * Creates object, so it could be synchronized during next synchronization
	 *
	 * @param model SynchronizableModel
	 */
	public void createObject(SynchronizableModelInterface model)
	{
		syncActionHandler.createObject(model);
	}



	public void delete(SynchronizableModelInterface model)
	{
		deleteObject(model);
	}




	/**
	 * Deletes object
	 *
	 * @param model SynchronizableModel
	 */
	public void deleteObject(SynchronizableModelInterface model)
	{
		syncActionHandler.deleteObject(model);
	}



	public void endTransaction()
	{
		syncActionHandler.endTransaction();
	}



	public AnnotationsParser getAnnotationsParser()
	{
		return annotationsParser;
	}



	public CollectionsConfigs getCollectionsConfigs()
	{
		return collectionsConfigs;
	}



	public DataProviderInterface getDataProvider()
	{
		return dataProvider;
	}



	public long getLastSyncDate()
	{
		return sharedPreferences.getLastSynchronizationTime();
	}



	public LoggerInterface getLogger()
	{
		return logger;
	}



	public LastSyncInterface getSharedPreferences()
	{
		return sharedPreferences;
	}



	public SyncActionHandler getSyncActionHandler()
	{
		return syncActionHandler;
	}



	public SynchronizationDatabase getSynchronizationDatabase()
	{
		return synchronizationDatabase;
	}



	/**
	 * Order matters: collection configs are parsed from the model classes before the action
	 * handler is built with them. The handler receives the NullLogger created here.
	 */
	public void initSynchronizer(List<Class<? extends SynchronizableModelInterface>> syncModels, DataProviderInterface dataProviderInterface, Context context)
	{
		annotationsParser = new AnnotationsParser();
		collectionsConfigs = new CollectionsConfigs();
		logger = new NullLogger();

		collectionsConfigs.setCollectionsConfigurations(syncModels, annotationsParser);

		// Actions are kept in a database named synchronization.db.
		synchronizationDatabase = new SynchronizationDatabase(context, "synchronization.db");

		// Mode 0 is Context.MODE_PRIVATE.
		sharedPreferences = new LastSyncSharedPreference(context.getSharedPreferences(PREFERENCE_FILE_NAME, 0));

		syncActionHandler = new SyncActionHandler(collectionsConfigs, synchronizationDatabase, logger);

		dataProvider = dataProviderInterface;
	}



	/**
	 * Affects synchronization threads started later, but not the action handler, which keeps the
	 * logger it was built with.
	 */
	public void setActiveLogger(LoggerInterface logger)
	{
		this.logger = logger;
	}



	public void setAnnotationsParser(AnnotationsParser annotationsParser)
	{
		this.annotationsParser = annotationsParser;
	}



	/**
	 * The existing action handler keeps using the configs it was built with.
	 */
	public void setCollectionsConfigs(CollectionsConfigs collectionsConfigs)
	{
		this.collectionsConfigs = collectionsConfigs;
	}



	public void setDataProvider(DataProviderInterface dataProvider)
	{
		// Same effect as attachDataProvider; the provider is read at each synchronize call.
		this.attachDataProvider(dataProvider);
	}



	public void setLastSyncDate(long date)
	{
		sharedPreferences.setLastSynchronizationTime(date);
	}



	public void setSharedPreferences(LastSyncInterface sharedPreferencesInterface)
	{
		sharedPreferences = sharedPreferencesInterface;
	}



	public void setSyncActionHandler(SyncActionHandler syncActionHandler)
	{
		this.syncActionHandler = syncActionHandler;
	}



	public void setSynchronizationDatabase(SynchronizationDatabase synchronizationDatabase)
	{
		// The existing action handler keeps writing to the database it was built with.
		this.synchronizationDatabase = synchronizationDatabase;
	}




	/**
	 * Marks current transaction successful and can be committed without problems
	 */
	public void setTransactionSucess()
	{
		syncActionHandler.setTransactionSucess();
	}



	public void synchronize(SynchronizationListener syncListener, NetworkRequestExecutorInterface requestHandler)
	{
		synchronizeObjects(syncListener, requestHandler);
	}




	/**
	 * Starts synchronization
	 *
	 * @param syncListener   SynchronisationListener, used to inform about synchronisation results
	 * @param requestHandler NetworkRequest used to perform synchronisation
	 */
	public void synchronizeObjects(SynchronizationListener syncListener, NetworkRequestExecutorInterface requestHandler)
	{


		// Each call builds new helpers from the current fields and passes a null progress monitor.
		// It starts the thread and returns without waiting for the result, which goes to
		// syncListener.
		SynchronizationThread synchronizationThread = new SynchronizationThread(requestHandler, syncListener, dataProvider, logger, sharedPreferences, new ResponseProcessor(dataProvider, collectionsConfigs, synchronizationDatabase), new RequestJsonBuilder(synchronizationDatabase, dataProvider, collectionsConfigs, logger, new ActionsBatchMaker(dataProvider)), null);

		synchronizationThread.start();
	}




	/**
	 * Updates model
	 *
	 * @param newModel SynchronizableModel
	 * @param oldModel SynchronizableModel
	 */
	public void update(SynchronizableModelInterface newModel, SynchronizableModelInterface oldModel)
	{
		updateObject(newModel, oldModel);
	}




	/**
	 * Updates model
	 *
	 * @param newModel SynchronizableModel
	 * @param oldModel SynchronizableModel
	 */
	public void updateObject(SynchronizableModelInterface newModel, SynchronizableModelInterface oldModel)
	{
		syncActionHandler.updateObject(newModel, oldModel);
	}



	public void synchronize(SynchronizationListener syncListener, NetworkRequestExecutorInterface requestHandler, SynchronizationProgressMonitor progressMonitor)
	{
		synchronizeObjects(syncListener, requestHandler, progressMonitor);
	}




	/**
	 * Starts synchronization
	 *
	 * @param syncListener    SynchronisationListener, used to inform about synchronisation results
	 * @param requestHandler  NetworkRequest used to perform synchronisation
	 * @param progressMonitor SynchronisationProgressMonitor used to report progress of synchronization
	 */
	public void synchronizeObjects(SynchronizationListener syncListener, NetworkRequestExecutorInterface requestHandler, SynchronizationProgressMonitor progressMonitor)
	{

		// Same as the two-argument form, except that progressMonitor is handed to the thread for
		// progress reports.
		SynchronizationThread synchronizationThread = new SynchronizationThread(requestHandler, syncListener, dataProvider, logger, sharedPreferences, new ResponseProcessor(dataProvider, collectionsConfigs, synchronizationDatabase), new RequestJsonBuilder(synchronizationDatabase, dataProvider, collectionsConfigs, logger, new ActionsBatchMaker(dataProvider)), progressMonitor);

		synchronizationThread.start();
	}

}
