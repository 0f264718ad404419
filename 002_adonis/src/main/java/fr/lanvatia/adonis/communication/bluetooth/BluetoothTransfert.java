/*
 * An empty class that declares no fields, constructors or methods of its own.
 */
package fr.lanvatia.adonis.communication.bluetooth;

public class BluetoothTransfert {

}
