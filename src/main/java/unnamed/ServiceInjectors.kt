package unnamed

/*
 * The injector interfaces of the service component (SettingsEventRelay): each marks one entry
 * point the component offers to the app's services and views. They declare no members; the
 * services read their bindings through SettingsEventRelay.source.
 */

interface ComponentHolder

interface ComponentAccess

interface ComponentBinding

interface ComponentBridge

interface ComponentGateway

interface ComponentSource

interface ComponentLink

interface ComponentPort

interface ComponentEntryPoint3

interface ComponentFacet

interface ComponentView
