/*
 * Three report kinds: COTISATIONS, VIREMENT and TAXES.
 */
package tech.melritra.worker.api.enums;

public enum ReportType {
	COTISATIONS,
	VIREMENT,
	TAXES
}
