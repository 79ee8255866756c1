package lt.bratero.fieldsareameasure.map.adapters
